/*
 * Tests findRoute's shortest-path costs on the application's station graph. A line change adds
 * that station's transfer time: 6 at Jurong East and Bugis, 7 at Tanah Merah. Peak hours add
 * exactly 1000 per change, links work in both directions, and certain station pairs avoid
 * particular edges. It also checks ResultActivity's static helpers for line colours, the terminus
 * of a direction, the station a train runs towards, and the line shared along the route list.
 */
package com.ellabex.singaporemrt;

import android.graphics.Color;

import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import model.Station;

import static org.junit.Assert.*;

/** findRoute's costs and special pairs, and ResultActivity's static helpers. */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {
    private SingaporeMRTApplication app;

    @Before
    public void graph() {
        app = (SingaporeMRTApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * peakHours is static. Turning it off after each test keeps one test's setting from changing
     * another's costs.
     */
    @After
    public void offPeak() {
        SingaporeMRTApplication.peakHours = false;
    }

    private Station station(String name) {
        for (Object item : app.stations) {
            if (((Station) item).name.equals(name)) {
                return (Station) item;
            }
        }
        throw new AssertionError(name);
    }

    /** Runs findRoute from a fresh graph state, as Calculate does, and gives the route's names. */
    private List<String> route(String from, String to) {
        // findRoute leaves its results on the Station objects themselves. Every station must start
        // at infinite distance with no previous link, or an earlier search would skew this one.
        for (Object item : app.stations) {
            ((Station) item).distance = Double.POSITIVE_INFINITY;
            ((Station) item).previous = null;
        }
        // The start station goes in both of the first two arguments.
        SingaporeMRTApplication.findRoute(station(from), station(from), station(to));
        List<String> names = new ArrayList<>();
        // Follows previous links back from the destination and prepends each name, so the list
        // runs origin first. The start's previous is null, which ends the loop.
        for (Station s = station(to); s != null; s = s.previous) {
            names.add(0, s.name);
        }
        return names;
    }

    /**
     * The destination's distance after a fresh search is the route's total cost.
     */
    private double minutes(String from, String to) {
        route(from, to);
        return station(to).distance;
    }

    @Test
    public void lineChangesCostTheirStationsTransferTime() {
        // Example: Clementi to Bukit Batok costs Clementi to Jurong East, plus Jurong East to
        // Bukit Batok, plus 6 for the change at Jurong East.
        assertEquals(minutes("Clementi", "Jurong East") + minutes("Jurong East", "Bukit Batok") + 6,
                minutes("Clementi", "Bukit Batok"), 0);
        assertEquals(minutes("Bedok", "Tanah Merah") + minutes("Tanah Merah", "Expo") + 7,
                minutes("Bedok", "Expo"), 0);
        assertEquals(minutes("Lavender", "Bugis") + minutes("Bugis", "Rochor") + 6,
                minutes("Lavender", "Rochor"), 0);
        // Staying on one line costs no transfer.
        assertEquals(minutes("Clementi", "Dover") + minutes("Dover", "Buona Vista"),
                minutes("Clementi", "Buona Vista"), 0);
    }

    @Test
    public void linksRunBothWays() {
        assertEquals(List.of("Outram Park", "Havelock"), route("Outram Park", "Havelock"));
        assertEquals(List.of("Caldecott", "Upper Thomson"), route("Caldecott", "Upper Thomson"));
    }

    @Test
    public void peakHoursAddAThousandForEachChange() {
        double offPeak = minutes("Clementi", "Bukit Batok");
        SingaporeMRTApplication.peakHours = true;
        // One change at peak costs exactly 1000 more, while a route on a single line costs the
        // same as off-peak.
        assertEquals(offPeak + 1000, minutes("Clementi", "Bukit Batok"), 0);
        assertEquals(minutes("Clementi", "Dover") + minutes("Dover", "Buona Vista"),
                minutes("Clementi", "Buona Vista"), 0);
    }

    @Test
    public void specialPairsAvoidTheirEdges() {
        // From Tiong Bahru the route passes Tanjong Pagar. From Outram Park it avoids Tanjong
        // Pagar but still ends at Paya Lebar.
        assertTrue(route("Tiong Bahru", "Paya Lebar").contains("Tanjong Pagar"));
        List<String> fromOutram = route("Outram Park", "Paya Lebar");
        assertFalse(fromOutram.toString(), fromOutram.contains("Tanjong Pagar"));
        assertEquals("Paya Lebar", fromOutram.get(fromOutram.size() - 1));
    }

    @Test
    public void resultHelpersFollowTheLineRules() {
        // The line code is matched regardless of case, as "pe" shows, and an empty code gives
        // white.
        assertEquals(Color.parseColor("#219D5C"), ResultActivity.lineColor("CG"));
        assertEquals(Color.parseColor("#70816F"), ResultActivity.lineColor("pe"));
        assertEquals(Color.WHITE, ResultActivity.lineColor(""));

        // The terminus depends on the direction of the station numbers: EW24 to EW23 heads to
        // Pasir Ris, and the reverse to Joo Koon. The codes given for "se" and "xx" give an empty
        // string.
        assertEquals("Pasir Ris", ResultActivity.terminusForLine("EW24", "EW23", "ew"));
        assertEquals("Joo Koon", ResultActivity.terminusForLine("EW23", "EW24", "EW"));
        assertEquals("", ResultActivity.terminusForLine("STC", "SE1", "se"));
        assertEquals("", ResultActivity.terminusForLine("XX1", "XX2", "xx"));

        // Station names are matched regardless of case, and an empty next station gives an empty
        // string.
        assertEquals("Bukit Panjang", ResultActivity.towardsDestination("bugis", "ROCHOR"));
        assertEquals("", ResultActivity.towardsDestination("Bugis", ""));

        // commonLineCode reads the static routeList. Both this three-station route and Dhoby Ghaut
        // followed by Clementi are expected to give "ns" at index 0.
        SingaporeMRTApplication.routeList = new ArrayList(List.of(station("Dhoby Ghaut"), station("Somerset"), station("Orchard")));
        assertEquals("ns", ResultActivity.commonLineCode(0));
        SingaporeMRTApplication.routeList = new ArrayList(List.of(station("Dhoby Ghaut"), station("Clementi")));
        assertEquals("ns", ResultActivity.commonLineCode(0));
    }
}
