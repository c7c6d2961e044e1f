// Stand-in for AndroidX's Fragment, on the framework's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
