package appset.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import apicalls.RemoteCall;
import clients.GmsClient;
import tasks.TaskCompletionSource;

/**
 * The App Set ID call: sends IAppSetService transaction 1 (one-way) with the request, a present
 * flag and the calling package, and the callback binder that completes the task.
 */
public final class AppSetIdRemoteCall implements RemoteCall {
    public final AppSetApiClient client;

    public AppSetIdRemoteCall(AppSetApiClient appSetApiClient) {
        this.client = appSetApiClient;
    }

    @Override // apicalls.RemoteCall
    public final void accept(GmsClient gmsClient, TaskCompletionSource source) throws RemoteException {
        AppSetServiceProxy proxy = (AppSetServiceProxy) gmsClient.getService();
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            data.writeString(this.client.context.getPackageName());
            data.writeStrongBinder(new AppSetIdCallbackImpl(source));
            proxy.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
