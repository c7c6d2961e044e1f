/*
 * Ad event listener for a ResultActivity: a click sets its skipAds flag, and open and close events
 * do nothing.
 */
package app.ui;

import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

import ads.AdEventListener;

public final class InterstitialEventListener extends AdEventListener {
	public final ResultActivity activity;

	public InterstitialEventListener(ResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdOpened() {
    }

	@Override
	public void onAdClicked() {
		activity.skipAds = true;
    }

	@Override
    public void onAdClosed() {
    }
}
