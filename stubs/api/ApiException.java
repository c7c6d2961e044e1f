// Stand-in for the Play services client library's ApiException: a failed call with its Status.
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
