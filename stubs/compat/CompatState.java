// Stand-in for an AndroidX core singleton that MainActivity reads and does not use.
package compat;

public final class CompatState {
    public static final CompatState INSTANCE = new CompatState();

    private CompatState() {
    }
}
