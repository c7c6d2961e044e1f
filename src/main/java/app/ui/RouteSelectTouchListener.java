package app.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ellabex.singaporemrt.SingaporeMRTApplication;
import com.ellabex.singaporemrt.ui.routeselect.RouteSelectFragment;
import com.ellabex.singaporemrt.ui.routeselect.SelectStationActivity;

/**
 * Opens SelectStationActivity with request code 0 when the finger lifts. tabIndex 0 sets
 * choosingOrigin true on the application and any other index sets it false. Other actions return
 * false, so the event is not consumed.
 */
public final class RouteSelectTouchListener implements View.OnTouchListener {
	public final RouteSelectFragment fragment;
	public final int tabIndex;
	
	public RouteSelectTouchListener(RouteSelectFragment fragment, int tabIndex) {
		this.fragment = fragment;
		this.tabIndex = tabIndex;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (tabIndex) { 
		case 0:
			if (event.getAction() == MotionEvent.ACTION_UP) {
				((SingaporeMRTApplication) fragment.getActivity().getApplication()).choosingOrigin = true;
				Intent intent = new Intent(fragment.getActivity(), SelectStationActivity.class);
				fragment.startActivityForResult(intent, 0);
				return true;
			}
			break;
		default:
			if (event.getAction() == MotionEvent.ACTION_UP) {
				((SingaporeMRTApplication) fragment.getActivity().getApplication()).choosingOrigin = false;
				Intent intent = new Intent(fragment.getActivity(), SelectStationActivity.class);
				fragment.startActivityForResult(intent, 0);
				return true;
			}
		}
		return false;
	}
}
