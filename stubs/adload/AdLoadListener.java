// Stand-in for the Mobile Ads SDK's load callback: loaded with the ad, or failed with an error.
package adload;

import ads.AdLoadError;

public abstract class AdLoadListener {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
