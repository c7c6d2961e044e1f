// Plain stand-in for the Mobile Ads SDK's ad manager binder: it keeps the full-screen callback.
package adclient;

import android.os.RemoteException;

public final class AdManagerService {
    public FullScreenCallbackWrapper callback;

    public void setFullScreenCallback(FullScreenCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
