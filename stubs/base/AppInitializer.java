// Plain stand-in for a library start-up hook the application calls from its constructor; it has
// nothing to set up here.
package base;

import android.app.Application;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
    }
}
