/*
 * Handles taps on the route screens, choosing its action by type. Type 5 swaps the origin and
 * destination stored on SingaporeMRTApplication, which ItemClickHandler also writes, and then
 * redraws the From and To fields of the owning fragment. Any other type finishes the owning
 * Activity.
 */
package activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ellabex.singaporemrt.R;
import com.ellabex.singaporemrt.SingaporeMRTApplication;
import com.ellabex.singaporemrt.ui.routeselect.RouteSelectFragment;

import model.Station;

/**
 * Click handlers of the route screens: 5 reverses the route on RouteSelectFragment, 6 is the back
 * button of SelectStationActivity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public ClickHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 5:
                // For type 5 the owner must be a RouteSelectFragment, or this cast throws
                // ClassCastException.
                RouteSelectFragment fragment = (RouteSelectFragment) owner;
                SingaporeMRTApplication application = (SingaporeMRTApplication) fragment.getActivity().getApplication();
                Station origin = application.origin;
                // The swap goes through the local copy, and either station may be null.
                application.origin = application.destination;
                application.destination = origin;
                ((TextView) fragment.rootView.findViewById(R.id.txtFromStation))
                        .setText(application.origin == null ? "" : application.origin.name);
                ((TextView) fragment.rootView.findViewById(R.id.txtToStation))
                        .setText(application.destination == null ? "" : application.destination.name);
                // Returning here keeps type 5 out of the default branch, which would cast the
                // fragment to Activity.
                return;
            default:
                // Leaves without choosing a station.
                ((Activity) owner).finish();
        }
    }
}
