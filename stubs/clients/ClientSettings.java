// Stand-in for the Play services client library's client settings (none are read here).
package clients;

public final class ClientSettings {
}
