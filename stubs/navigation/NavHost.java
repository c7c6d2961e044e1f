// Stand-in for the Navigation library's NavHostFragment: the layout's host view, which reads its
// navGraph, creates the controller, keeps it where the controller lookup finds it, and shows the
// start destination.
package navigation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavHost extends FrameLayout {
    public final NavigationController controller;

    public NavHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graph = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("navGraph")) {
                graph = attrs.getAttributeResourceValue(i, 0);
            }
        }
        controller = new NavigationController((Activity) context, getId(), getResources().getXml(graph));
        controller.navigate(controller.startDestination);
    }
}
