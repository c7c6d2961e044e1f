/*
 * List adapter that renders one row per station in filteredStations: the name, up to three line
 * icons and a bus marker. Line codes map to drawables by their case-insensitive prefix in
 * getLineIconResource, and a fixed name list decides the bus marker. filteredStations starts as
 * the very list passed in, so until it is reassigned the adapter reads stations directly.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellabex.singaporemrt.R;

import model.Station;

import java.util.ArrayList;
import java.util.Locale;

public final class StationListAdapter extends BaseAdapter {
	
    public final ArrayList<Station> stations;
    public ArrayList<Station> filteredStations;
    public final ArrayList<String> busStations;
    /**
     * Static and overwritten by each new adapter, so every adapter inflates rows with the inflater
     * of the one built most recently.
     */
    public static LayoutInflater inflater = null;

    public StationListAdapter(Activity activity, ArrayList<Station> stations) {
    	this.stations = stations;
    	filteredStations = stations;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // These names are matched exactly and case-sensitively in getView, unlike the
        // equalsIgnoreCase checks used there for line icons.
        busStations = new ArrayList<String>();
        
        busStations.add("Boon Lay");
        busStations.add("Jurong East");
        busStations.add("Clementi");
        busStations.add("Kallang");
        busStations.add("Eunos");
        busStations.add("Bedok");
        busStations.add("Changi Airport");
        busStations.add("Tampines");
        busStations.add("Pasir Ris");
        busStations.add("Harbourfront");
        busStations.add("Bishan");
        busStations.add("Bukit Batok");
        busStations.add("Choa Chu Kang");
        busStations.add("Woodlands");
        busStations.add("Sembawang");
        busStations.add("Yishun");
        busStations.add("Yio Chu Kang");
        busStations.add("Ang Mo Kio");
        busStations.add("Toa Payoh");
        busStations.add("Hougang");
        busStations.add("Sengkang");
        busStations.add("Punggol");
    }

    @Override
    public int getCount() {
        return filteredStations.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredStations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change whenever that list changes.
        return position;
    }
    
    /**
     * Takes the first matching prefix after lower-casing with Locale.US, which keeps matching
     * independent of the device locale. EW12 and CG1 both give ewfull, and STC, SE and SW codes
     * give skfull. NS codes, an empty string and any unknown prefix fall to nsfull, and a null
     * code throws.
     */
    public static int getLineIconResource(String line) {
    	// Decide on which line image to use
        if (line.toLowerCase(Locale.US).startsWith("cc") || line.toLowerCase(Locale.US).startsWith("ce")) {
        	return R.drawable.cfull;
        } else if (line.toLowerCase(Locale.US).startsWith("ew") || line.toLowerCase(Locale.US).startsWith("cg")) {
        	return R.drawable.ewfull;
        } else if (line.toLowerCase(Locale.US).startsWith("ne")) {
        	return R.drawable.nefull;
        } else if (line.toLowerCase(Locale.US).startsWith("stc") || line.toLowerCase(Locale.US).startsWith("se")
        	||  line.toLowerCase(Locale.US).startsWith("sw")) {
        	return R.drawable.skfull;
        } else if (line.toLowerCase(Locale.US).startsWith("ptc")
        		|| line.toLowerCase(Locale.US).startsWith("pe")) {
        	return R.drawable.pgfull;
        } else if (line.toLowerCase(Locale.US).startsWith("bp")) {
        	return R.drawable.bpfull;
        } else if (line.toLowerCase(Locale.US).startsWith("dt")) {
        	return R.drawable.dtfull;
        } else if (line.toLowerCase(Locale.US).startsWith("te")){
        	return R.drawable.tefull;
        } else {
        	return R.drawable.nsfull;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as it is; a new row is inflated without a parent.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_row, null);

        TextView stationName = (TextView) vi.findViewById(R.id.stationname);
        ImageView imageLineOne = (ImageView) vi.findViewById(R.id.imagelineone);
        ImageView imageLineTwo = (ImageView) vi.findViewById(R.id.imagelinetwo);
        ImageView imageLineThree = (ImageView) vi.findViewById(R.id.imagelinethree);
        
        stationName.setText(filteredStations.get(position).name);
        
        // Clearing all three icons keeps a recycled row from showing a previous station's lines
        // when this station has fewer.
        imageLineOne.setImageDrawable(null);
        imageLineTwo.setImageDrawable(null);
        imageLineThree.setImageDrawable(null);
        
        for(int i = 0; i < filteredStations.get(position).lines.size(); i++) {
        	if (i == 0) {
        		imageLineOne.setImageResource(getLineIconResource((String) filteredStations.get(position).lines.get(i)));
        	} else if (i == 1) {
        		// Tanah Merah shows no second line icon; Sengkang and Punggol show no third
        		if (!filteredStations.get(position).name.equalsIgnoreCase("Tanah Merah")) {
        			imageLineTwo.setImageResource(getLineIconResource((String) filteredStations.get(position).lines.get(i)));
        		}
        	} else {
        		if (!(filteredStations.get(position).name.equalsIgnoreCase("Sengkang") 
        			|| filteredStations.get(position).name.equalsIgnoreCase("Punggol"))) {
        			imageLineThree.setImageResource(getLineIconResource((String) filteredStations.get(position).lines.get(i)));
        		}
        	}
        }
        
        ImageView busIcon = (ImageView) vi.findViewById(R.id.imagebus);
        
        // INVISIBLE rather than GONE keeps the icon's space in the layout for stations without a
        // bus marker.
        if (busStations.contains(filteredStations.get(position).name)) {
        	busIcon.setVisibility(View.VISIBLE);
        } else {
        	busIcon.setVisibility(View.INVISIBLE);
        }
        
        return vi;
    }
}
