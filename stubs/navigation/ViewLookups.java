// Stand-in for two of the Navigation library's lookup functions: PARENT gives a view's parent view, CONTROLLER the
// navigation controller a view holds (null for any other view).
package navigation;

import android.view.View;

import java.util.function.Function;

public final class ViewLookups implements Function<Object, Object> {
    public static final ViewLookups PARENT = new ViewLookups(0);
    public static final ViewLookups CONTROLLER = new ViewLookups(1);

    public final int type;

    public ViewLookups(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object view) {
        if (type == 0) {
            Object parent = ((View) view).getParent();
            return parent instanceof View ? parent : null;
        }
        return view instanceof NavHost ? ((NavHost) view).controller : null;
    }
}
