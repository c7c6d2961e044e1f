/*
 * Refilters the station picker after each edit of the search box. It keeps the stations whose
 * lowercased name contains the lowercased text, stores them as the adapter's filtered list, and
 * tells the list to redraw. Only afterTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ellabex.singaporemrt.ui.routeselect.SelectStationActivity;

import java.util.ArrayList;
import java.util.Locale;

import model.Station;

/**
 * Search box watcher (case 2): the list shows the stations whose name contains the text, ignoring
 * case.
 */
public final class StationSearchWatcher implements TextWatcher {
    public final SelectStationActivity activity;
    public final int type;

    public StationSearchWatcher(SelectStationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Locale.US keeps the case folding the same whatever the device language is. Empty text
        // matches every station, because contains("") is true.
        String search = text.toString().toLowerCase(Locale.US);
        ArrayList<Station> filtered = new ArrayList<Station>();
        // Filtering always starts from the full list, so deleting characters widens the results
        // again.
        for (Station station : activity.stationAdapter.stations) {
            if (station.name.toLowerCase(Locale.US).contains(search)) {
                filtered.add(station);
            }
        }
        activity.stationAdapter.filteredStations = filtered;
        // ItemClickHandler reads positions from this same filtered list, so the redraw keeps the
        // visible rows and the tap positions in step.
        activity.stationAdapter.notifyDataSetChanged();
    }
}
