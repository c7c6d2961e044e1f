// Stand-in for AndroidX's Fragment, on the framework's android.app.Fragment: the view comes from the
// obfuscated v(inflater, container); i() is the activity and k() the context.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Activity i() {
        return getActivity();
    }

    public final Context k() {
        return getContext();
    }
}
