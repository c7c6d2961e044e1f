// Plain stand-in for the Mobile Ads SDK's loaded interstitial: a blank ad; showing it tells the
// registered full-screen callback it was shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.AdManagerService;
import interstitial.InterstitialAd;

public final class ak extends InterstitialAd {
    public final AdManagerService c = new AdManagerService();

    @Override
    public void show(Activity activity) {
        if (c.callback != null) {
            c.callback.callback.onAdShown();
            c.callback.callback.onAdDismissed();
        }
    }
}
