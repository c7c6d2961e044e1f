// Plain stand-in for the Mobile Ads SDK's loaded interstitial: a blank ad; showing it tells the
// registered full-screen callback it was shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdManagerService;
import interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {
    public final AdManagerService adManager = new AdManagerService();

    @Override
    public void show(Activity activity) {
        if (adManager.callback != null) {
            adManager.callback.callback.onAdShown();
            adManager.callback.callback.onAdDismissed();
        }
    }
}
