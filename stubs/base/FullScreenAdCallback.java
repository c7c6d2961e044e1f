// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package base;

public abstract class FullScreenAdCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }
}
