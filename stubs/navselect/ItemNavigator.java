// Stand-in for the Navigation UI library's item listener: a selected bar item navigates to the
// destination of the same id.
package navselect;

import android.view.MenuItem;

import navbar.NavigationBar;
import navigation.NavigationController;

public final class ItemNavigator implements NavigationBar.OnItemSelectedListener {
    private final NavigationController controller;

    public ItemNavigator(NavigationController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        return controller.navigate(item.getItemId());
    }
}
