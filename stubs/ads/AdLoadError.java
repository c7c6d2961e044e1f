// Stand-in for the Mobile Ads SDK's load error: a code and a message.
package ads;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
