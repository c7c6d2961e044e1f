/*
 * Runs a route search when tapped. It checks that the origin and destination shared on the
 * application are set and differ, then resets every station's search state and calls findRoute. It
 * then follows the previous links back from the destination to build the route. The route and its
 * cost go into static fields of SingaporeMRTApplication before ResultActivity starts.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellabex.singaporemrt.SingaporeMRTApplication;
import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;
import com.ellabex.singaporemrt.ui.routeselect.RouteSelectFragment;

import java.util.ArrayList;

import model.Station;

/**
 * Click handler of RouteSelectFragment's screen; case 2 is the Calculate button.
 */
public final class CalculateClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;
    public final View rootView;

    public CalculateClickListener(Object owner, int type, View rootView) {
        this.owner = owner;
        this.type = type;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every type runs the calculation.
        switch (type) {
            default:
                RouteSelectFragment fragment = (RouteSelectFragment) owner;
                SingaporeMRTApplication application = (SingaporeMRTApplication) fragment.getActivity().getApplication();
                Station origin = application.origin;
                Station destination = application.destination;
                // ResultActivity needs a route of two stations at least.
                if (origin == null || destination == null) {
                    Toast.makeText(fragment.getActivity(), "Please choose both stations", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is a reference comparison, so only the very same Station object counts as
                // the same station.
                if (origin == destination) {
                    Toast.makeText(fragment.getActivity(), "Please choose two different stations", Toast.LENGTH_SHORT).show();
                    return;
                }
                // findRoute expects every station at its starting distance with no previous.
                for (Object item : application.stations) {
                    Station station = (Station) item;
                    station.distance = Double.POSITIVE_INFINITY;
                    station.previous = null;
                }
                SingaporeMRTApplication.findRoute(origin, origin, destination);
                ArrayList route = new ArrayList();
                // Inserting each station at index 0 while walking back gives the route in travel
                // order. For A→B→C, C is added, then B goes in front of it, then A, giving [A, B,
                // C].
                for (Station station = destination; station != null; station = station.previous) {
                    route.add(0, station);
                }
                SingaporeMRTApplication.routeList = route;
                // The cast drops the fraction, so 12.7 minutes becomes 12. An infinite distance
                // becomes Integer.MAX_VALUE.
                SingaporeMRTApplication.routeCount = (int) destination.distance;
                fragment.startActivity(new Intent(fragment.getActivity(), ResultActivity.class));
        }
    }
}
