package app.ui;

import adrequest.AdLoadRequest;
import adrequest.AdRequestBuilder;

import interstitial.InterstitialAd;

/**
 * The retry (case 22) that InterstitialLoadListener posts after a failed load. It loads the
 * interstitial again with the same listener and unit id unless the activity is finishing.
 */
public final class InterstitialRetryTask implements Runnable {
    public final int type;
    public final InterstitialLoadListener listener;

    public InterstitialRetryTask(int type, InterstitialLoadListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!listener.activity.isFinishing()) {
            AdLoadRequest adRequest = new AdLoadRequest(new AdRequestBuilder(12));
            InterstitialAd.load(listener.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, listener);
        }
    }
}
