// Stand-in for the Play services client library's default GoogleApi settings (none are read here).
package api;

public final class ClientFactories {
    public static final ClientFactories DEFAULT = new ClientFactories();

    private ClientFactories() {
    }
}
