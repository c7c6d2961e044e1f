// Stand-in for the Play services client library's client key: names an API's client.
package api;

public final class ClientKey {
}
