// Stand-in for a Play services dimension helper: TypedValue.applyDimension with the context's metrics.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;

public final class s5_2 {
    private s5_2() {
    }

    public static float c(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
