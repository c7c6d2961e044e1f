// Stand-in for the Mobile Ads SDK's InterstitialAd type.
package interstitial;

import q2.a_2;

public abstract class InterstitialAd extends a_2 {
}
