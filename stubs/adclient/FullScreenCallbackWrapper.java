// Stand-in for the Mobile Ads SDK's wrapper that carries the app's full-screen callback.
package adclient;

import base.FullScreenAdCallback;

public final class FullScreenCallbackWrapper {
    public final FullScreenAdCallback callback;

    public FullScreenCallbackWrapper(FullScreenAdCallback callback) {
        this.callback = callback;
    }
}
