// Plain stand-in for a library object ResultActivity creates on the application context and drops.
package v4;

import android.content.Context;

public final class a_2 {
    public a_2(Context context) {
    }
}
