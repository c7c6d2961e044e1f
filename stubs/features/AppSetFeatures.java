// Stand-in for the Play services App Set library's feature list: the features the App Set ID client needs.
package features;

import common.Feature;

public final class AppSetFeatures {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] ALL_FEATURES = {APP_SET_ID};

    private AppSetFeatures() {
    }
}
