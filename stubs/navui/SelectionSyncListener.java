// Stand-in for the Navigation UI library's bar listener: the bar item of the new destination is
// checked; once the bar is gone the listener removes itself.
package navui;

import java.lang.ref.WeakReference;

import navbar.NavigationBar;
import navigation.NavigationController;

public final class SelectionSyncListener implements NavigationController.Listener {
    private final WeakReference reference;
    private final NavigationController controller;

    public SelectionSyncListener(WeakReference reference, NavigationController controller) {
        this.reference = reference;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavigationController navController, NavigationController.Destination destination) {
        NavigationBar bar = (NavigationBar) reference.get();
        if (bar == null) {
            controller.removeListener(this);
            return;
        }
        bar.check(destination.id);
    }
}
