package activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ellabex.singaporemrt.SingaporeMRTApplication;
import com.ellabex.singaporemrt.ui.routeselect.SelectStationActivity;

import model.Station;

/**
 * Station list taps (case 2): the tapped station becomes the origin when the search was started
 * from the From field, else the destination, and the list closes.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final SelectStationActivity activity;
    public final int type;
    public final ListView listView;

    public ItemClickHandler(SelectStationActivity activity, int type, ListView listView) {
        this.activity = activity;
        this.type = type;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the filtered list, so the position is looked up there.
        Station station = (Station) activity.stationAdapter.getItem(position);
        SingaporeMRTApplication application = (SingaporeMRTApplication) activity.getApplication();
        if (application.choosingOrigin) {
            application.origin = station;
        } else {
            application.destination = station;
        }
        activity.finish();
    }
}
