package adsetup;

import com.google.android.gms.ads.MobileAds;

/**
 * The screens' listener for ad initialisation; nothing waits for it, so completion needs no action.
 */
public final class AdsInitListener implements MobileAds.InitializationListener {
    public final int type;

    public AdsInitListener(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete() {
    }
}
