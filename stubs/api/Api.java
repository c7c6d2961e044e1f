// Stand-in for the Play services client library's API descriptor: an API's name, client builder and key.
package api;

public final class Api {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final ClientKey key;

    public Api(String name, ClientBuilder clientBuilder, ClientKey key) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.key = key;
    }
}
