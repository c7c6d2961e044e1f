// Stand-in for the Mobile Ads SDK's AdListener: the banner events the app listens to.
package ads;

public abstract class AdEventListener {
    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
