// Stand-in for the Play services client library's GmsClient: binds to a service of the Play services package by the
// client's start action and keeps the service interface made from its binder.
package clients;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import apicalls.ConnectionCallbacks;
import apicalls.ConnectionFailedListener;
import common.Feature;

public abstract class GmsClient implements ServiceConnection {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final ConnectionFailedListener connectionFailedListener;
    private IInterface service;

    /**
     * The looper, service id and settings are ignored in this stub, unlike Play services, whose
     * client delivers its callbacks through a handler on that looper.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract Feature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();

    public final void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            connectionFailedListener.onConnectionFailed(new Status("Cannot bind to " + getStartServiceAction(), 1));
        }
    }

    public final void disconnect() {
        context.unbindService(this);
        service = null;
    }

    /** The interface made by createServiceInterface from the bound service's binder. */
    public final IInterface getService() {
        return service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        connectionCallbacks.onConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
