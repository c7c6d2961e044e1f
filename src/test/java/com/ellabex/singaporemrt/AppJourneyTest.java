/*
 * Walks through the route planner from MainActivity's start. It covers switching bottom-bar tabs,
 * picking stations by search, swapping them with reverse, calculating a route and reading the
 * result screen, and the toasts for missing stations. It also checks leaving the result by button
 * or back key, the restart when no route exists, and the About page's mail, share and web intents.
 * Station choices pass through the application's origin and destination fields, which calculate
 * reads.
 */
package com.ellabex.singaporemrt;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellabex.singaporemrt.ui.About.AboutFragment;
import com.ellabex.singaporemrt.ui.Map.MapFragment;
import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;
import com.ellabex.singaporemrt.ui.routeselect.RouteSelectFragment;
import com.ellabex.singaporemrt.ui.routeselect.SelectStationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import model.Station;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The route planner's jobs, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class AppJourneyTest {
    private MainActivity main;
    private SingaporeMRTApplication app;

    /**
     * routeList and peakHours are static and outlive each test, so they are reset before
     * MainActivity is built.
     */
    @Before
    public void start() {
        SingaporeMRTApplication.routeList = null;
        SingaporeMRTApplication.peakHours = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        app = (SingaporeMRTApplication) main.getApplication();
    }

    /**
     * Runs pending main-looper work, such as the fragment change that follows a tab click.
     */
    private void idle() {
        shadowOf(main.getMainLooper()).idle();
    }

    private Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Collects the text of every TextView under a view, depth-first in child order. Buttons count
     * too, since they are TextViews.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Exact, case-sensitive match by name. A missing name fails the test and reports that name.
     */
    private Station station(String name) {
        for (Object item : app.stations) {
            if (((Station) item).name.equals(name)) {
                return (Station) item;
            }
        }
        throw new AssertionError(name);
    }

    private String field(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsRouteSelectWithBottomBar() {
        assertTrue(shown() instanceof RouteSelectFragment);
        assertEquals("Route Select", main.getTitle().toString());
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        // Three items: home (route select), dashboard (map) and notifications (about), matching
        // bottom-bar children 0, 1 and 2.
        assertEquals(3, bar.getMenu().size());
        assertTrue(bar.getMenu().findItem(R.id.navigation_home).isChecked());
    }

    @Test
    public void bottomBarSwitchesTabsTitleAndCheckedItem() {
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.getChildAt(1).performClick();
        idle();
        WebView map = ((MapFragment) shown()).getView().findViewById(R.id.webview);
        assertEquals("file:///android_asset/map.html", shadowOf(map).getLastLoadedUrl());
        assertTrue(map.getSettings().getBuiltInZoomControls());
        assertEquals("Map", main.getTitle().toString());
        assertTrue(bar.getMenu().findItem(R.id.navigation_dashboard).isChecked());

        bar.getChildAt(2).performClick();
        idle();
        assertTrue(shown() instanceof AboutFragment);
        assertEquals("Singapore MRT", field(R.id.txtAboutName));
        assertEquals("Version 1.0", field(R.id.txtAboutVersion));
        assertEquals("About", main.getTitle().toString());

        bar.getChildAt(0).performClick();
        idle();
        assertTrue(shown() instanceof RouteSelectFragment);
        assertEquals("Route Select", main.getTitle().toString());
        assertTrue(bar.getMenu().findItem(R.id.navigation_home).isChecked());
        assertFalse(bar.getMenu().findItem(R.id.navigation_notifications).isChecked());
    }

    /** Taps a station field and opens the station list it asks for. */
    private SelectStationActivity openList(int fieldId) {
        // Only an ACTION_UP is sent. The field is expected to open the list on that event, using
        // startActivityForResult.
        long now = SystemClock.uptimeMillis();
        main.findViewById(fieldId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectStationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectStationActivity.class, intent).setup().get();
    }

    /**
     * Clicking the first filtered row should finish the list. Main then gets a cancelled result
     * with no data, so the field it shows must come from what the list stored on the application.
     */
    private void pick(SelectStationActivity list, String search) {
        list.searchBox.setText(search);
        ListView stations = list.findViewById(R.id.listStations);
        shadowOf(stations).populateItems();
        shadowOf(stations).performItemClick(0);
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, SelectStationActivity.class), Activity.RESULT_CANCELED, null);
    }

    @Test
    public void pickingStationsFillsTheFieldsAndReverseSwapsThem() {
        SelectStationActivity list = openList(R.id.txtFromStation);
        ListView stations = list.findViewById(R.id.listStations);
        // The list opens with Admiralty first and stays in case-insensitive alphabetical order.
        assertEquals("Admiralty", list.stationAdapter.filteredStations.get(0).name);
        for (int i = 1; i < list.stationAdapter.getCount(); i++) {
            String before = list.stationAdapter.filteredStations.get(i - 1).name;
            assertTrue(before.compareToIgnoreCase(list.stationAdapter.filteredStations.get(i).name) <= 0);
        }
        list.searchBox.setText("harbourfront");
        // The HarbourFront row shows two line icons and the bus icon.
        View row = list.stationAdapter.getView(0, null, stations);
        assertEquals(R.drawable.nefull, shadowOf(((ImageView) row.findViewById(R.id.imagelineone)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cfull, shadowOf(((ImageView) row.findViewById(R.id.imagelinetwo)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imagebus).getVisibility());

        list.searchBox.setText("bish");
        assertEquals(1, list.stationAdapter.getCount());
        pick(list, "bish");
        assertEquals("Bishan", field(R.id.txtFromStation));

        pick(openList(R.id.txtToStation), "Clementi");
        assertEquals("Clementi", field(R.id.txtToStation));

        // Leaving through the back button finishes the list without changing the destination
        // already chosen.
        SelectStationActivity unused = openList(R.id.txtToStation);
        unused.findViewById(R.id.btnBack).performClick();
        assertTrue(unused.isFinishing());
        assertEquals("Clementi", app.destination.name);

        // Reverse swaps both the field texts and the application's origin and destination.
        main.findViewById(R.id.btnReverse).performClick();
        assertEquals("Clementi", field(R.id.txtFromStation));
        assertEquals("Bishan", field(R.id.txtToStation));
        assertEquals("Clementi", app.origin.name);
    }

    /**
     * Sets the stations directly on the application, skipping the pickers, and builds the
     * ResultActivity from the intent that calculate starts.
     */
    private ResultActivity calculate(String from, String to) {
        app.origin = station(from);
        app.destination = station(to);
        main.findViewById(R.id.btnCalculate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void calculateShowsTheRouteWithItsChanges() {
        ResultActivity result = calculate("Clementi", "Bukit Batok");
        List<String> shown = texts(result.findViewById(R.id.relativeLayoutResult), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Start at Clementi", "Towards Joo Koon",
                "Change at Jurong East", "Towards Marina Bay / Marina South Pier", "Arrive at Bukit Batok",
                "Your estimated journey time is 11 minutes, passing thru 2 station(s) over 2 line(s)")));

        // Marina Bay is TE20 on its line, so from Shenton Way (TE19) the train runs towards Gardens by the Bay.
        shown = texts(calculate("Shenton Way", "Gardens by the Bay").findViewById(R.id.relativeLayoutResult), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Towards Gardens by the bay"));
    }

    @Test
    public void calculateWithoutTwoStationsOnlyExplains() {
        // With only an origin, calculate shows a toast. With the same station at both ends, it
        // shows a second toast. Neither case starts an activity.
        app.origin = station("Clementi");
        main.findViewById(R.id.btnCalculate).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        app.destination = app.origin;
        main.findViewById(R.id.btnCalculate).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changeRouteAndBackReturnAndNoRouteRestartsMain() {
        ResultActivity result = calculate("Clementi", "Bukit Batok");
        // 901 is the id of the change-route button on the result screen, and clicking it finishes
        // the activity.
        result.findViewById(901).performClick();
        assertTrue(result.isFinishing());
        result = calculate("Clementi", "Bukit Batok");
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(result.isFinishing());

        // With no route list, building ResultActivity starts MainActivity instead.
        SingaporeMRTApplication.routeList = null;
        Robolectric.buildActivity(ResultActivity.class).setup();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aboutButtonsOpenMailShareAndPage() {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).getChildAt(2).performClick();
        idle();
        main.findViewById(R.id.btnEmailUs).performClick();
        // Mail and share go through a chooser, so the real intent is the one in EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals("Singapore MRT(1.0) - Android", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        main.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Have a look at the Singapore MRT app"));

        main.findViewById(R.id.btnLandlordStudio).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());
    }
}
