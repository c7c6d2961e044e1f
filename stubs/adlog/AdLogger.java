// Stand-in for the Mobile Ads SDK's logger.
package adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
