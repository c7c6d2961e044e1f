// Stand-in for AndroidX core's ActivityCompat.requireViewById: the view, or an exception when the id
// names none.
package compat;

import android.app.Activity;
import android.view.View;

public final class ActivityViews {
    private ActivityViews() {
    }

    public static View requireView(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return view;
    }
}
