// Stand-in for two of the Navigation library's lookup functions: B gives a view's parent view, C the
// navigation controller a view holds (null for any other view).
package androidx.lifecycle;

import android.view.View;

import java.util.function.Function;

import navigation.NavHost;

public final class m0_2 implements Function<Object, Object> {
    public static final m0_2 B = new m0_2(0);
    public static final m0_2 C = new m0_2(1);

    public final int type;

    public m0_2(int type) {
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
