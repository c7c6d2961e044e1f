// Stand-in for the Play services client library's remote call: what a connected client runs for a task.
package apicalls;

import android.os.RemoteException;

import clients.GmsClient;
import tasks.TaskCompletionSource;

public interface RemoteCall {
    void accept(GmsClient client, TaskCompletionSource source) throws RemoteException;
}
