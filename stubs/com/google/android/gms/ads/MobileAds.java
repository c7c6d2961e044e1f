// Plain stand-in for the Mobile Ads SDK's initialisation: there is no ad service here, so it tells the
// listener at once that it completed.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public interface InitializationListener {
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
