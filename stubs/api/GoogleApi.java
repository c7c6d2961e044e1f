// Stand-in for the Play services client library's GoogleApi: builds the API's client, binds it to the Play services
// package and runs a call on the connected client.
package api;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apicalls.ConnectionCallbacks;
import apicalls.ConnectionFailedListener;
import apicalls.TaskApiCallBuilder;
import clients.ClientSettings;
import clients.GmsClient;
import tasks.Task;
import tasks.TaskCompletionSource;

public class GoogleApi {
    private final Context context;
    private final Api api;

    public GoogleApi(Context context, Api api, ClientFactories settings, ApiOptions options) {
        this.context = context;
        this.api = api;
    }

    /** Runs the builder's call once a fresh client is connected; the kind (0: read) is not used here. */
    public Task doApiCall(int kind, TaskApiCallBuilder call) {
        TaskCompletionSource source = new TaskCompletionSource();
        GmsClient[] client = new GmsClient[1];
        ConnectionCallbacks connected = () -> {
            source.task.dispatcher.add(done -> client[0].disconnect());
            try {
                call.callback.accept(client[0], source);
            } catch (RemoteException e) {
                source.task.setException(new ApiException(new Status(e.toString(), 8)));
            }
        };
        ConnectionFailedListener failed = status -> source.task.setException(new ApiException(status));
        client[0] = api.clientBuilder.buildClient(context, Looper.getMainLooper(), new ClientSettings(), connected, failed);
        client[0].connect();
        return source.task;
    }
}
