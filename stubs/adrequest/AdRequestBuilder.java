// Plain stand-in for the Mobile Ads SDK's ad request builder.
package adrequest;

public final class AdRequestBuilder {
    public final int flags;

    public AdRequestBuilder(int flags) {
        this.flags = flags;
    }
}
