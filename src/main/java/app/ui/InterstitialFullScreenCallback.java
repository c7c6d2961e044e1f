/*
 * Full-screen ad callback that updates a ResultActivity: dismissal or display clears showAd and
 * sets skipRefresh, and a failure to show only logs.
 */
package app.ui;

import android.util.Log;

import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

import base.FullScreenAdCallback;

public final class InterstitialFullScreenCallback extends FullScreenAdCallback {
	public final ResultActivity activity;

	public InterstitialFullScreenCallback(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdDismissed() {
		// Called when the ad is dismissed.
		Log.d("TAG", "The ad was dismissed.");
		
		activity.showAd = false;
		activity.skipRefresh = true;
	}

	@Override
	public void onAdShown() {
		// Dropping the shown ad makes RateOrAdTask's null check skip it, so one ad is not shown
		// twice.
		activity.interstitialAd = null;
		activity.showAd = false;
		activity.skipRefresh = true;
	}

	@Override
	public void onAdFailedToShow() {
		Log.d("TAG", "The ad failed to show.");
	}
}
