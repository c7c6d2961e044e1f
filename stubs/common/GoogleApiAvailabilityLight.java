// Stand-in for the Play services client library's GoogleApiAvailabilityLight: whether the Play services package is
// installed at a given version, read from the PackageManager.
package common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailabilityLight {
    public static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    /** 0 when the package is there at minVersion or newer; 1 when it is missing; 2 when it is older. */
    public int checkAvailability(Context context, int minVersion) {
        long version;
        try {
            version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        return version >= minVersion ? 0 : 2;
    }
}
