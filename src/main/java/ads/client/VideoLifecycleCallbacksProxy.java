/*
 * Client-side proxy that forwards video lifecycle events to a remote binder. Each method starts a
 * parcel carrying the interface token, adds any arguments, and sends it under a fixed transaction
 * code: start 1, end 2, pause 3, play 4, mute change 5. Each call waits for the reply and reads
 * back any exception the remote side raised.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseProxy;

public final class VideoLifecycleCallbacksProxy extends BaseProxy implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onMuteChanged(boolean muted) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The flag travels as an int, so true goes out as 1 and false as 0.
        parcel.writeInt(muted ? 1 : 0);
        transactAndReadException(parcel, 5);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        transactAndReadException(obtainAndWriteInterfaceToken(), 2);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoStart() {
        transactAndReadException(obtainAndWriteInterfaceToken(), 1);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoPause() {
        transactAndReadException(obtainAndWriteInterfaceToken(), 3);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoPlay() {
        transactAndReadException(obtainAndWriteInterfaceToken(), 4);
    }
}
