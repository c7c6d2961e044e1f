// Stand-in for the Navigation UI library's action bar listener: the activity's title follows the
// destination's label.
package navui;

import android.app.Activity;

import navigation.NavigationController;

public final class TitleUpdateListener implements NavigationController.Listener {
    private final Activity activity;

    public TitleUpdateListener(Activity activity, TopLevelConfig configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, NavigationController.Destination destination) {
        if (destination.label != null) {
            activity.setTitle(destination.label);
        }
    }
}
