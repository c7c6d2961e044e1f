// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback: the load listener under the name the
// app extends.
package interstitial;

import adload.AdLoadListener;

public abstract class InterstitialLoadCallback extends AdLoadListener {
}
