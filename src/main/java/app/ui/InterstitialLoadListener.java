/*
 * Load callback for a ResultActivity's interstitial ad. A failed load clears the stored ad and
 * schedules a retry. A loaded ad is stored and shown at once, but only when the activity asked for
 * it and is not finishing.
 */
package app.ui;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

import adclient.AdManagerService;
import adclient.FullScreenCallbackWrapper;
import adlog.AdLogger;
import ads.AdLoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class InterstitialLoadListener extends InterstitialLoadCallback {
	public final ResultActivity activity;
	
	public InterstitialLoadListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(AdLoadError loadAdError) {
		activity.interstitialAd = null;
		final Handler handler = new Handler();
		// The no-argument Handler posts to the calling thread's Looper, so the retry task runs on
		// that thread 5000 ms later.
		handler.postDelayed(new InterstitialRetryTask(22, this), 5000);
	}

	@Override
	public void onAdLoaded(Object adObject) {
		InterstitialAd ad = (InterstitialAd) adObject;
		activity.interstitialAd = ad;
		// With showAd false the ad is only stored, and RateOrAdTask can show it later.
		if (activity.showAd) {
			if (!activity.isFinishing()) {
		        // Show the ad if it's ready
				InterstitialFullScreenCallback callback = new InterstitialFullScreenCallback(activity);
				// The cast reaches the ad manager so the callback is attached before show; a
				// RemoteException is logged and the ad is still shown.
				InterstitialAdImpl adImpl = (InterstitialAdImpl) activity.interstitialAd;
				try {
					AdManagerService manager = adImpl.adManager;
					if (manager != null) {
						manager.setFullScreenCallback(new FullScreenCallbackWrapper(callback));
					}
				} catch (RemoteException e) {
					AdLogger.log("#007 Could not call remote method.", e);
				}
		        activity.interstitialAd.show(activity);
			}
		}
	}
}
