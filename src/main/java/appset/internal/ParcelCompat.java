package appset.internal;

/**
 * Read by AppSetIdCallbackStub before it reads a reply; it carries no state.
 */
public final class ParcelCompat {
    public static int marker;

    private ParcelCompat() {
    }
}
