// Stand-in for the Play services client library's client builder: builds an API's client; case 1 (the only one used) builds the App Set ID client.
package api;

import android.content.Context;
import android.os.Looper;

import apicalls.ConnectionCallbacks;
import apicalls.ConnectionFailedListener;
import appset.internal.AppSetClient;
import clients.ClientSettings;
import clients.GmsClient;

public final class ClientBuilder {
    public ClientBuilder(int kind) {
    }

    public GmsClient buildClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failed) {
        return new AppSetClient(context, looper, settings, callbacks, failed);
    }
}
