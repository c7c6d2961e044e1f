// Stand-in for the Play services client library's connection callback: told when a client is connected.
package apicalls;

public interface ConnectionCallbacks {
    void onConnected();
}
