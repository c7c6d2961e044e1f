package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.fa;

/**
 * Client-side proxy that forwards each video lifecycle event as a transaction with a fixed code:
 * start 1, end 2, pause 3, play 4, mute change 5.
 */
public final class VideoLifecycleCallbacksProxy extends da implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onMuteChanged(boolean z) {
        Parcel parcel = d0();
        ClassLoader classLoader = fa.a;
        // Mute state is sent as one int: 1 for true, 0 for false.
        parcel.writeInt(z ? 1 : 0);
        t2(parcel, 5);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        t2(d0(), 2);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoStart() {
        t2(d0(), 1);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoPause() {
        t2(d0(), 3);
    }

    @Override // ads.client.VideoLifecycleCallbacks
    public final void onVideoPlay() {
        t2(d0(), 4);
    }
}
