// Stand-in for the Play services App Set library's AppSetIdInfo: an App Set ID and its scope.
package appset;

public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
