package ads.client;

import android.os.IInterface;

/**
 * Video lifecycle events, received as a binder interface.
 */
public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoStart();

    void onVideoEnd();

    void onVideoPause();

    void onVideoPlay();

    void onMuteChanged(boolean muted);
}
