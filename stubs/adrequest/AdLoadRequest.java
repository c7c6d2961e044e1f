// Plain stand-in for the Mobile Ads SDK's ad request, built from its builder.
package adrequest;

public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
