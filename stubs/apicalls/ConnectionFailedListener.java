// Stand-in for the Play services client library's connection-failure listener: told when a client could not connect.
package apicalls;

import com.google.android.gms.common.api.Status;

public interface ConnectionFailedListener {
    void onConnectionFailed(Status status);
}
