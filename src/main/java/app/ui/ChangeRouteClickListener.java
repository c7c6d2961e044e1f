package app.ui;

import android.view.View;

import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

/**
 * Click handler of ResultActivity; case 4 is Change Route, which goes back to the route screen.
 */
public final class ChangeRouteClickListener implements View.OnClickListener {
    public final int type;
    public final ResultActivity activity;

    public ChangeRouteClickListener(int type, ResultActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
