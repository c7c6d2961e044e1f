/*
 * Connection client for the App Set service. It gives the GmsClient base the service descriptor,
 * the start action, the minimum version and the feature list, and turns the connected binder into
 * an AppSetServiceProxy. getServiceDescriptor and createServiceInterface use the same descriptor
 * string, so the two must change together.
 */
package appset.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionCallbacks;
import apicalls.ConnectionFailedListener;
import clients.ClientSettings;
import clients.GmsClient;
import common.Feature;
import features.AppSetFeatures;

public final class AppSetClient extends GmsClient {
    public AppSetClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override // clients.GmsClient
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override // clients.GmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the service lives in the same process, queryLocalInterface can return the local
        // object; it is reused only if it is already the proxy type, otherwise the binder is
        // wrapped.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override // clients.GmsClient
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override // clients.GmsClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override // clients.GmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override // clients.GmsClient
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
