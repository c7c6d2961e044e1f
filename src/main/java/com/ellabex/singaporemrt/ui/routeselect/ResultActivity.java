/*
 * Shows a computed route as a vertical list of steps inside a rounded card, and handles a banner
 * ad and an occasional interstitial. onCreate counts visits in shared preferences to decide
 * whether this visit loads an interstitial, and fills the list of station names that get a bus
 * icon. onResume reads the static SingaporeMRTApplication.routeList, finds where the route changes
 * line, and draws start, change and arrive rows joined by coloured bars into relativeLayoutResult,
 * then a spacer, a Change Route button and the summary texts. commonLineCode picks the two-letter
 * line code for a leg, lineColor maps it to a colour, and addStepRow draws one row, asking
 * terminusForLine or towardsDestination for the direction text. The drawing depends on static
 * fields of the application class and on instance id counters that keep growing between resumes.
 */
package com.ellabex.singaporemrt.ui.routeselect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ellabex.singaporemrt.MainActivity;
import com.ellabex.singaporemrt.R;
import com.ellabex.singaporemrt.SingaporeMRTApplication;

import adrequest.AdLoadRequest;
import adrequest.AdRequestBuilder;

import interstitial.InterstitialAd;

import activity.CompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.Station;

import app.ui.ChangeRouteClickListener;
import app.ui.InterstitialEventListener;
import app.ui.InterstitialLoadListener;
import app.ui.RateOrAdTask;

/**
 * The public fields are open to the listeners and RateOrAdTask instances, which are each handed
 * this activity when they are created.
 */
public class ResultActivity extends CompatActivity {
    /**
     * Not assigned anywhere in this class; the interstitial request in onCreate goes through the
     * static InterstitialAd.load with an InterstitialLoadListener that receives this activity.
     */
    public InterstitialAd interstitialAd;
    /**
     * When true as onCreate reaches the banner block, the banner in adView is not loaded. It
     * starts false and nothing in this class sets it.
     */
    public boolean skipAds = false;
    /**
     * Filled once in onCreate and read by addStepRow to decide whether a row gets the bus icon.
     */
    public ArrayList stationNames;
    /**
     * Set to true in onCreate when the stored visit count is a multiple of 12. It then starts the
     * interstitial load and also makes every rebuilding onResume post RateOrAdTask(this, 0).
     */
    public boolean showAd = false;
    /**
     * Id source for step-row labels; addStepRow increments it before use, so the first label gets
     * 5001. It is kept apart from the 400-based icon and bar ids, the 6000-based direction ids and
     * the fixed ids 899 to 901, so the BELOW and RIGHT_OF rules resolve to the intended view.
     */
    public int viewIdCounter = 5000;
    /**
     * Next id for a direction label; addStepRow uses it and then increments it, and the wait label
     * under that row refers back to towardsViewId - 1.
     */
    public int towardsViewId = 6000;
    /**
     * When set, the next onResume skips the rebuild and only clears the flag, so exactly one
     * resume is skipped per setting.
     */
    public boolean skipRefresh = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to provide adView, relativeLayoutResult, resultLayout2, journeyTime,
        // txtMinutes, txtStations and txtLines, all looked up by id in this class.
        setContentView(R.layout.routing_result_layout);
        // An activity that is already finishing gets no banner request.
        if (!skipAds && !isFinishing()) {
            AdView mAdView = findViewById(R.id.adView);
            // InterstitialEventListener, built with this activity, becomes the banner's ad
            // listener.
            mAdView.setAdListener(new InterstitialEventListener(this));
            AdRequestBuilder callback = new AdRequestBuilder(12);
            AdLoadRequest adRequest = new AdLoadRequest(callback);
            mAdView.loadAd(adRequest);
        }

        // The counter lives in the private SingaporeMRT preferences file; a missing key reads as
        // 0, so the first visit stores 1.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("SingaporeMRT", MODE_PRIVATE);
        long startCount = prefs.getLong("launchAndSearchCount", 0);
        startCount++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("launchAndSearchCount", startCount);
        // commit writes synchronously, so the incremented value is stored before the modulo test
        // below. Each creation of this activity adds exactly one.
        editor.commit();

        // Only every twelfth visit turns the interstitial on: stored counts 12, 24 and 36 pass, 13
        // does not. A new activity instance always starts with showAd false.
        if (startCount % 12 == 0) {
            showAd = true;
        }

        if (showAd) {
            AdRequestBuilder callback = new AdRequestBuilder(12);
            AdLoadRequest adRequest = new AdLoadRequest(callback);
            String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            // The request is only started here; onResume separately posts RateOrAdTask(this, 0)
            // with a 2800 ms delay on the same showAd condition.
            InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                    new InterstitialLoadListener(this));
        }

        // route rows whose station name equals an entry here get a bus icon. List.contains is
        // case-sensitive, so each entry must be spelt as the station's name.
        stationNames = new ArrayList();
        stationNames.add("Boon Lay");
        stationNames.add("Jurong East");
        stationNames.add("Clementi");
        stationNames.add("Kallang");
        stationNames.add("Eunos");
        stationNames.add("Bedok");
        stationNames.add("Changi Airport");
        stationNames.add("Tampines");
        stationNames.add("Pasir Ris");
        stationNames.add("Harbourfront");
        stationNames.add("Bishan");
        stationNames.add("Bukit Batok");
        stationNames.add("Choa Chu Kang");
        stationNames.add("Woodlands");
        stationNames.add("Sembawang");
        stationNames.add("Yishun");
        stationNames.add("Yio Chu Kang");
        stationNames.add("Ang Mo Kio");
        stationNames.add("Toa Payoh");
        stationNames.add("Hougang");
        stationNames.add("Sengkang");
        stationNames.add("Punggol");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and the event is still passed to the superclass afterwards,
        // so the default back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // routeList is a static field of the application class; when it is null there is no route
        // to draw, so the user is sent to MainActivity. FLAG_ACTIVITY_NEW_TASK is required when
        // starting from the application context, and CLEAR_TASK combined with it clears the
        // existing task before MainActivity starts.
        if (SingaporeMRTApplication.routeList == null) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(intent);

            // Returning here skips the rebuild and leaves skipRefresh untouched.
            return;
        }

        // each pass replaces the views the last pass added to relativeLayout and advances the id
        // counters. The counters are not reset between resumes.
        if (!skipRefresh) {
            // Posted on every rebuilding resume while showAd is true, not only the first one.
            if (showAd) {
                Handler handler1 = new Handler();
                handler1.postDelayed(new RateOrAdTask(this, 0), 2800);
            }

            // count ends as the number of lines ridden: one for the start leg plus one for each
            // change, so a route with one change reports 2.
            int count = 0;

            // newViewId is the id for the next icon or bar in the step chain: 400 for the start
            // icon, then 401, 402 and so on in drawing order, each placed BELOW the id just before
            // it.
            int newViewId = 0;
            String previousLineChecked = "";
            // Holds the two-letter code of the current leg; an empty value means it is recomputed
            // at the current station.
            String ArtistryColor = "";
            // only the first segment gets its line here; later segments get theirs at each change
            boolean skipAddLine = false;

            // Every view this pass creates goes into this one RelativeLayout, placed only by BELOW
            // and RIGHT_OF rules on ids.
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutResult);
            // an earlier pass's views, card 899 and all added after it, are dropped before rebuilding
            int firstAdded = relativeLayout.indexOfChild(findViewById(899));
            // indexOfChild returns -1 on the first pass, when no card exists yet, so nothing is
            // removed. On later passes the card goes together with the bars, rows, spacer 900 and
            // button 901 added after it, which would otherwise be drawn twice.
            if (firstAdded >= 0)
                relativeLayout.removeViews(firstAdded, relativeLayout.getChildCount() - firstAdded);

            // The card spans the full width; FILL_PARENT is the older name for MATCH_PARENT.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // the card sits under resultLayout2.
            params.addRule(RelativeLayout.BELOW, R.id.resultLayout2);

            // The card is a background-only view with fixed id 899. The step views are its
            // siblings, not its children; they overlap it because both hang below resultLayout2,
            // and the spacer is anchored under it.
            View viewAllLinesArtistry = new View(this);
            viewAllLinesArtistry.setId(899);
            viewAllLinesArtistry.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded));
            // 200 dp is only a starting height; it is replaced by the accumulated total after the
            // loop.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
            // A 20 dp top margin and 10 dp side margins inset the card from resultLayout2 and from
            // the screen edges.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            relativeLayout.addView(viewAllLinesArtistry, params);

            // i accumulates the card height in dp: 20 to start, 25 for the start row, 60 per bar,
            // 25 per change row and 35 for the arrive row. With one change that is 20 + 25 + 60 +
            // 25 + 60 + 35 = 225 dp.
            int i = 20;

            // Stations are visited in route order. The route needs at least two entries, since the
            // start row reads routeList.get(1).
            for (int x = 0; x < SingaporeMRTApplication.routeList.size(); x++) {
                Station station = (Station) SingaporeMRTApplication.routeList.get(x);
                // Logs each station name under the tag LINE as the loop reaches it.
                Log.d("LINE", station.name);

                // stationNext stays null only for the last station, and toDrawLine marks x as a
                // change for this iteration.
                Station stationNext = null;
                Station stationbefore = null;
                boolean toDrawLine = false;

                // Only a station with a successor can be a change; the last one is always drawn as
                // the arrival.
                if (x < SingaporeMRTApplication.routeList.size() - 1) {
                    stationNext = (Station) SingaporeMRTApplication.routeList.get(x + 1);

                    // The first station and any station named bedok, compared ignoring case, are
                    // never tested, so toDrawLine stays false for them. For every other x the set
                    // of line prefixes shared by the current leg is rebuilt from scratch up to x.
                    if (x != 0 && ((Station) (SingaporeMRTApplication.routeList.get(x))).name.equalsIgnoreCase("bedok") == false) {
                        ArrayList codeList = new ArrayList();

                        // Walks the route from its start to x. codeList holds the two-letter
                        // prefixes of the lines common to every station since the current leg
                        // began; once it is empty, the next station restarts it from its own
                        // lines.
                        for (int z = 0; z <= x; z++) {
                            stationbefore = (Station) SingaporeMRTApplication.routeList.get(z);

                            // An empty list means a new leg starts at z, seeded with all of
                            // station z's prefixes; at z = 0 this is the start station.
                            if (codeList.isEmpty()) {

                                ArrayList lineCodeListCommon = new ArrayList();
                                lineCodeListCommon.addAll(stationbefore.lines);

                                for (int y1 = 0; y1 < lineCodeListCommon.size(); y1++) {
                                    String lineCode = (String) lineCodeListCommon.get(y1);
                                    codeList.add(lineCode.substring(0, 2));
                                }

                            } else {
                                // Prefixes here are compared exactly as written, without case
                                // folding, unlike in commonLineCode, which lowercases them.
                                ArrayList lineCodeListCommon1 = new ArrayList();
                                ArrayList lineCodeListCommon2 = new ArrayList();
                                lineCodeListCommon1.addAll(stationbefore.lines);

                                for (int y2 = 0; y2 < lineCodeListCommon1.size(); y2++) {
                                    String lineCode = (String) lineCodeListCommon1.get(y2);
                                    lineCodeListCommon2.add(lineCode.substring(0, 2));
                                }

                                ArrayList removeCandidate1 = new ArrayList();

                                if (codeList.size() == 1) {
                                    String lineCode1 = (String) codeList.get(0);
                                }

                                // Only prefixes that station z also serves are kept. Removal
                                // candidates are gathered first and removed afterwards, so the
                                // index loop never walks a list that is shrinking.
                                for (int x3 = 0; x3 < codeList.size(); x3++) {
                                    if (!lineCodeListCommon2.contains((String) codeList.get(x3))) {
                                        removeCandidate1.add((String) codeList.get(x3));
                                    }
                                }

                                codeList.removeAll(removeCandidate1);

                                // z + 1 is at most x + 1, which exists because x is below the last
                                // index.
                                if (!codeList.isEmpty()) {
                                    Station stationCheckNext = (Station) SingaporeMRTApplication.routeList.get(z + 1);
                                    ArrayList checkNextLineCodeListCommon1 = new ArrayList();
                                    ArrayList checkNextLineCodeListCommon2 = new ArrayList();
                                    checkNextLineCodeListCommon1.addAll(stationCheckNext.lines);

                                    for (int y3 = 0; y3 < checkNextLineCodeListCommon1.size(); y3++) {
                                        String lineCode = (String) checkNextLineCodeListCommon1.get(y3);
                                        checkNextLineCodeListCommon2.add(lineCode.substring(0, 2));
                                    }

                                    ArrayList removeCheckNextCandidate = new ArrayList();

                                    // A prefix survives only if station z + 1 has it too, that is,
                                    // the same line continues past z.
                                    for (int x1 = 0; x1 < codeList.size(); x1++) {
                                        if (!checkNextLineCodeListCommon2.contains((String) codeList.get(x1))) {
                                            removeCheckNextCandidate.add((String) codeList.get(x1));
                                        }
                                    }
                                    codeList.removeAll(removeCheckNextCandidate);

                                    // If no shared line reaches z + 1 and z is before x, a change
                                    // already happened at z, so the list restarts from station z's
                                    // prefixes as the next leg. At z = x there is no restart; the
                                    // empty list then makes the check below report a change at x.
                                    if (codeList.isEmpty() && z != x) {
                                        ArrayList lineCodeListCommonBreaker = new ArrayList();
                                        lineCodeListCommonBreaker.addAll(stationbefore.lines);

                                        for (int xx1 = 0; xx1 < lineCodeListCommonBreaker.size(); xx1++) {
                                            String lineCode = (String) lineCodeListCommonBreaker.get(xx1);
                                            codeList.add(lineCode.substring(0, 2));
                                        }
                                    }
                                }
                            }
                        }

                        // Final check against the station after x: if none of the leg's lines
                        // continue there, x is a change. Example: A(EW1), B(EW2, NS1), C(NS2) at x
                        // = 1 gives [EW] after A, still [EW] after B, emptied against C, so B is a
                        // change.
                        stationNext = (Station) SingaporeMRTApplication.routeList.get(x + 1);
                        ArrayList lineCodeListCommonDotCheck1 = new ArrayList();
                        ArrayList lineCodeListCommonDotCheck2 = new ArrayList();
                        lineCodeListCommonDotCheck1.addAll(stationNext.lines);

                        for (int o1 = 0; o1 < lineCodeListCommonDotCheck1.size(); o1++) {
                            String lineCode = (String) lineCodeListCommonDotCheck1.get(o1);
                            lineCodeListCommonDotCheck2.add(lineCode.substring(0, 2));
                        }

                        ArrayList removeDotCheckCandidate = new ArrayList();

                        for (int odc1 = 0; odc1 < codeList.size(); odc1++) {
                            if (!lineCodeListCommonDotCheck2.contains((String) codeList.get(odc1))) {
                                removeDotCheckCandidate.add((String) codeList.get(odc1));
                            }
                        }
                        codeList.removeAll(removeDotCheckCandidate);

                        if (codeList.isEmpty()) {
                            toDrawLine = true;
                        }
                    }

                    // A change starts a new line, so count grows and ArtistryColor is cleared for
                    // the next leg's code to be computed from x.
                    if (toDrawLine) {
                        count++;
                        ArtistryColor = "";
                    }
                }

                // Recomputed only when empty: at the first station, at a change, and at the
                // station after a change, because the change branch clears it again. The last
                // station uses x - 1 because commonLineCode looks forward. For B in the example
                // above, commonLineCode(1) narrows [ew, ns] against C to ns, so the change row and
                // its bar take the next leg's colour.
                if (ArtistryColor.equalsIgnoreCase("")) {
                    if (x < SingaporeMRTApplication.routeList.size() - 1)
                        ArtistryColor = commonLineCode(x);
                    else
                        ArtistryColor = commonLineCode(x - 1);

                    if (previousLineChecked.equalsIgnoreCase(""))
                        previousLineChecked = ArtistryColor;
                }

                String stationName = station.name;

                // The start row hangs below resultLayout2 with a 35 dp top margin, 15 dp more than
                // the card's own margin, so it sits inside the card.
                if (x == 0) {
                    int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());

                    //draw first station
                    addStepRow(400, R.id.resultLayout2, "Start at " + stationName, topPadding, true, station, (Station) SingaporeMRTApplication.routeList.get(x + 1), ArtistryColor);

                    // The start leg counts as the first line, the row adds 25 dp to the card, and
                    // the next id after start icon 400 is 401.
                    count++;
                    i += 25;
                    newViewId = 401;
                }

                // The arrive row hangs below the previous id, the last bar drawn. It passes no
                // next station, so only the name-based towardsDestination lookup is tried, with an
                // empty next name.
                if (x == SingaporeMRTApplication.routeList.size() - 1) {
                    //draw last station
                    addStepRow(newViewId, newViewId - 1, "Arrive at " + stationName, 0, true, station, null, ArtistryColor);
                    // newViewId moves past the arrive icon; nothing else is chained after it.
                    newViewId++;

                    // The arrive row adds 35 dp, 10 more than other rows.
                    i += 35;
                } else if (toDrawLine) {
                    //draw interchange station
                    addStepRow(newViewId, newViewId - 1, "Change at " + stationName, 0, false, station, stationNext, ArtistryColor);
                    newViewId++;
                    i += 25;

                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );

                    View horizontalLine = new View(this);
                    // lineColor gives white for a code it does not know.
                    horizontalLine.setBackgroundColor(lineColor(ArtistryColor));

                    // Bars are 6 dp wide and 60 dp tall with a 30 dp left margin, which lines them
                    // up under the 25 dp icons that start 20 dp from the left.
                    layoutparams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                    layoutparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                    layoutparams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    // The bar takes the id after the change icon and sits below it, so the next
                    // row can hang from the bar.
                    layoutparams.addRule(RelativeLayout.BELOW, newViewId - 1);
                    horizontalLine.setId(newViewId);

                    relativeLayout.addView(horizontalLine, layoutparams);
                    i += 60;

                    newViewId++;
                    ArtistryColor = "";
                    skipAddLine = true;
                } else if (!skipAddLine) {
                    //draw normal artistry
                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );

                    View horizontalLine = new View(this);
                    horizontalLine.setBackgroundColor(lineColor(ArtistryColor));

                    layoutparams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                    layoutparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                    layoutparams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    layoutparams.addRule(RelativeLayout.BELOW, newViewId - 1);
                    horizontalLine.setId(newViewId);

                    relativeLayout.addView(horizontalLine, layoutparams);
                    newViewId++;
                    i += 60;
                    skipAddLine = true;
                }
            }

            // The card was added with this same params object, so this replaces its 200 dp height
            // with the accumulated i in dp.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics());

            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            // Spacer 900, 8 dp tall below the card, gives the button a fixed anchor under the
            // card.
            View simulationArtForDivide = new View(this);
            simulationArtForDivide.setId(900);

            layoutparams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
            layoutparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

            layoutparams.addRule(RelativeLayout.BELOW, 899);
            relativeLayout.addView(simulationArtForDivide, layoutparams);

            // A new params object is needed because the old one still belongs to the card.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            Button changeRouteButton = new Button(this);
            changeRouteButton.setId(901);
            changeRouteButton.setText("Change Route");
            changeRouteButton.setTextColor(Color.parseColor("#ffffff"));
            changeRouteButton.setOnClickListener(new ChangeRouteClickListener(4, this));
            changeRouteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_button));
            changeRouteButton.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));

            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            // The button hangs below spacer 900 with a 15 dp gap and 5 dp side margins.
            params.addRule(RelativeLayout.BELOW, 900);
            relativeLayout.addView(changeRouteButton, params);

            // These text views come from the inflated layout, not from the views built above, so
            // the removal at the top of a later pass leaves them in place.
            TextView journeyTime = (TextView) findViewById(R.id.journeyTime);

            // The number shown as minutes starts from the static routeCount.
            int journeyTimeInt = SingaporeMRTApplication.routeCount;

            if (SingaporeMRTApplication.peakHours)
                journeyTimeInt -= (count - 1) * 1000;

            // Stations passed is the route size minus one, so a two-station route reports 1
            // station over 1 line.
            journeyTime.setText("Your estimated journey time is " + journeyTimeInt + " minutes, passing thru " + (SingaporeMRTApplication.routeList.size() - 1) + " station(s) over " + count + " line(s)");

            TextView txtJourneyTime = (TextView) findViewById(R.id.txtMinutes);
            TextView txtStations = (TextView) findViewById(R.id.txtStations);
            TextView txtLines = (TextView) findViewById(R.id.txtLines);

            // The three summary fields repeat the sentence's numbers as bare text.
            txtJourneyTime.setText(journeyTimeInt + "");
            txtStations.setText((SingaporeMRTApplication.routeList.size() - 1) + "");
            txtLines.setText(count + "");

            Handler handler = new Handler();
            // Posted on every rebuilding resume with a 2.5 s delay, whether or not showAd is set.
            handler.postDelayed(new RateOrAdTask(this, 1), 2500);
        }
        else
            skipRefresh = false;
    }

    /**
     * Matches ignoring case, so lowercase codes from commonLineCode and the raw prefixes both
     * work; any other code, the empty one included, gives white. ew and cg share a colour, as do
     * cc and ce, and the four codes bp, sw, se and pe.
     */
    public static int lineColor(String lineCode) {
        int color = Color.parseColor("#FFFFFF");
        if (lineCode.equalsIgnoreCase("ew") || lineCode.equalsIgnoreCase("cg"))
            color = Color.parseColor("#219D5C");
        else if (lineCode.equalsIgnoreCase("cc") || lineCode.equalsIgnoreCase("ce"))
            color = Color.parseColor("#F8B045");
        else if (lineCode.equalsIgnoreCase("ns"))
            color = Color.parseColor("#E81733");
        else if (lineCode.equalsIgnoreCase("ne"))
            color = Color.parseColor("#6F3992");
        else if (lineCode.equalsIgnoreCase("dt"))
            color = Color.parseColor("#015EC5");
        else if (lineCode.equalsIgnoreCase("te"))
            color = Color.parseColor("#9c5a23");
        else if (lineCode.equalsIgnoreCase("bp") || lineCode.equalsIgnoreCase("sw") || lineCode.equalsIgnoreCase("se") || lineCode.equalsIgnoreCase("pe"))
            color = Color.parseColor("#70816F");

        return color;
    }

    public static final int defaultCode = 0;

    /**
     * Returns the lowercase two-letter prefix of a line that the station at position shares with
     * as many following stations as possible. It starts from all of that station's prefixes and
     * intersects them with each later station in turn. Example: [EW24, NS1] followed by [NS2]
     * gives ns. If nothing narrows the set, the first prefix in the station's own order is
     * returned. An empty line list makes get(0) throw IndexOutOfBoundsException.
     */
    public static String commonLineCode(int position) {
        ArrayList lineCodeListCommon = new ArrayList();
        String commonlineCode = "";
        Station station = (Station) SingaporeMRTApplication.routeList.get(position);

        for (int z = 0; z < station.lines.size(); z++) {
            String lineCode = (String) station.lines.get(z);
            // Each line name must be at least two characters long, or substring throws.
            lineCodeListCommon.add(lineCode.substring(0, 2).toLowerCase());
        }

        // A station with a single line needs no look-ahead.
        if (SingaporeMRTApplication.routeList.size() != position && lineCodeListCommon.size() != 1) {
            for (int x = position + 1; x < SingaporeMRTApplication.routeList.size(); x++) {
                if (lineCodeListCommon.size() == 1) {
                    break;
                }

                ArrayList lineCodeListCommon2 = new ArrayList();
                Station stationNext = (Station) SingaporeMRTApplication.routeList.get(x);

                for (String LineListIntX : (List<String>) stationNext.lines) {
                    lineCodeListCommon2.add(LineListIntX.substring(0, 2).toLowerCase());
                }

                ArrayList removeCandidate1 = new ArrayList();

                for (String LineListInt : (ArrayList<String>) lineCodeListCommon) {
                    if (!lineCodeListCommon2.contains(LineListInt)) {
                        removeCandidate1.add(LineListInt);
                    }
                }

                // When the later station shares no prefix at all, the walk stops without removing
                // anything, so the set is never emptied.
                if (removeCandidate1.size() == lineCodeListCommon.size()) {
                    break;
                }

                // Otherwise the set shrinks to the prefixes the later station also has, and the
                // walk goes on to the next station.
                lineCodeListCommon.removeAll(removeCandidate1);
            }
        }

        commonlineCode = (String) lineCodeListCommon.get(0);

        return commonlineCode;
    }

    // the direction is taken from whether the station numbers on the line go up or down
    public static String terminusForLine(String lineName, String nextLineName, String lineCode) {

        // Keeps only digits and dots: EW24 becomes 24. An empty or letter-only name leaves an
        // empty string, which parseDouble rejects, so the method returns empty.
        String lineNumber = lineName.replaceAll("[^\\d.]", "");
        String nextLineNumber = nextLineName.replaceAll("[^\\d.]", "");

        boolean parsable = true, nextParsable = true;
        try {
            // Only whether the parse fails matters here; the value is thrown away and the numbers
            // are parsed again as integers below.
            Double.parseDouble(lineNumber);
        } catch (NumberFormatException nfe) {
            parsable = false;
        }

        if (parsable) {
            try {
                Double.parseDouble(nextLineNumber);
            } catch (NumberFormatException nfe) {
                nextParsable = false;
            }

            if (nextParsable) {
                // A rising number picks one terminus for each line code and a falling or equal
                // number the other. Example: EW24 then EW23 with code ew gives 23 < 24, so the
                // result is Pasir Ris.
                int real_lineNumber = Integer.parseInt(lineNumber);
                int real_nextLineNumber = Integer.parseInt(nextLineNumber);

                if (lineCode.equalsIgnoreCase("ew"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Joo Koon";
                    else
                        return "Pasir Ris";
                else if (lineCode.equalsIgnoreCase("cg"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Changi Airport";
                    else
                        return "Joo Koon";
                else if (lineCode.equalsIgnoreCase("cc"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Harbourfront";
                    else
                        return "Dhoby Ghaut";
                else if (lineCode.equalsIgnoreCase("ce"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Marina Bay";
                    else
                        return "Bayfront";
                else if (lineCode.equalsIgnoreCase("ns"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Marina Bay / Marina South Pier";
                    else
                        return "Jurong East";
                else if (lineCode.equalsIgnoreCase("ne"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Punggol";
                    else
                        return "Harbourfront";
                else if (lineCode.equalsIgnoreCase("dt"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Chinatown";
                    else
                        return "Bukit Panjang";
                else if (lineCode.equalsIgnoreCase("te"))
                    if (real_nextLineNumber > real_lineNumber)
                        return "Gardens by the bay";
                    else
                        return "Woodlands";
            }
        }

        // Reached when either number fails to parse or the code has no entry, bp for example;
        // addStepRow treats the empty result as no direction.
        return "";
    }

    /**
     * Looks up a direction from the current station name and the next station's name, both
     * compared ignoring case; any pair not listed returns the empty answer. Example: Bugis
     * followed by Lavender returns Pasir Ris.
     */
    public static String towardsDestination(String name, String nextName) {
        String answer = "";

        if (name.equalsIgnoreCase("Bugis")) {
            if (nextName.equalsIgnoreCase("Rochor"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("Promenade"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("City Hall"))
                return "Jurong East";
            else if (nextName.equalsIgnoreCase("Lavender"))
                return "Pasir Ris";
        } else if (name.equalsIgnoreCase("bishan")) {
            if (nextName.equalsIgnoreCase("lorong chuan") || nextName.equalsIgnoreCase("braddell"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("marymount"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("ang mo kio"))
                return "Jurong East";
        } else if (name.equalsIgnoreCase("buona vista")) {
            if (nextName.equalsIgnoreCase("one-north"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("dover"))
                return "Joo Koon";
            else if (nextName.equalsIgnoreCase("holland village"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("commonwealth"))
                return "Pasir Ris";
        } else if (name.equalsIgnoreCase("chinatown")) {
            if (nextName.equalsIgnoreCase("outram park"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("telok ayer"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("clarke quay"))
                return "Punggol";
        } else if (name.equalsIgnoreCase("choa chu kang")) {
            if (nextName.equalsIgnoreCase("south view"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("yew tee"))
                return "Marina South Pier";
            else if (nextName.equalsIgnoreCase("bukit gombak"))
                return "Jurong East";
        } else if (name.equalsIgnoreCase("city hall")) {
            if (nextName.equalsIgnoreCase("dhoby ghaut"))
                return "Jurong East";
            else if (nextName.equalsIgnoreCase("bugis"))
                return "Pasir Ris";
        } else if (name.equalsIgnoreCase("dhoby ghaut")) {
            if (nextName.equalsIgnoreCase("somerset"))
                return "Jurong East";
            else if (nextName.equalsIgnoreCase("little india"))
                return "punggol";
            else if (nextName.equalsIgnoreCase("clarke quay"))
                return "Harbourfront";
            else if (nextName.equalsIgnoreCase("bras basah"))
                return "Harbourfront";
        } else if (name.equalsIgnoreCase("harbourfront")) {
            if (nextName.equalsIgnoreCase("outram park"))
                return "Punggol";
            else if (nextName.equalsIgnoreCase("telok blangah"))
                return "Marina Bay";
        } else if (name.equalsIgnoreCase("jurong east")) {
            if (nextName.equalsIgnoreCase("clementi"))
                return "Pasir Ris";
            else if (nextName.equalsIgnoreCase("bukit batok"))
                return "Marina South Pier";
            else if (nextName.equalsIgnoreCase("chinese garden"))
                return "Joo Koon";
        } else if (name.equalsIgnoreCase("outram park")) {
            if (nextName.equalsIgnoreCase("chinatown"))
                return "Punggol";
            else if (nextName.equalsIgnoreCase("tanjong pagar"))
                return "Pasir Ris";
            else if (nextName.equalsIgnoreCase("tiong bahru"))
                return "Joo Koon";
            else if (nextName.equalsIgnoreCase("harbourfront"))
                return "Harbourfront";
            else if (nextName.equalsIgnoreCase("maxwell"))
                return "Gardens by the Bay";
            else if (nextName.equalsIgnoreCase("havelock"))
                return "Woodlands North";
        } else if (name.equalsIgnoreCase("paya lebar")) {
            if (nextName.equalsIgnoreCase("macpherson"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("eunos"))
                return "Pasir Ris";
            else if (nextName.equalsIgnoreCase("aljunied"))
                return "Joo Koon";
            else if (nextName.equalsIgnoreCase("dakota"))
                return "Marina Bay";
        } else if (name.equalsIgnoreCase("punggol")) {
            // An empty next name returns empty here, the same result as falling through to the
            // end.
            if (nextName.equalsIgnoreCase(""))
                return "";
        } else if (name.equalsIgnoreCase("sengkang")) {
            if (nextName.equalsIgnoreCase(""))
                return "";
        } else if (name.equalsIgnoreCase("serangoon")) {
            if (nextName.equalsIgnoreCase("lorong chuan"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("bartley"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("woodleigh"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("kovan"))
                return "Punggol";
        } else if (name.equalsIgnoreCase("marina bay")) {
            if (nextName.equalsIgnoreCase("bayfront"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("marina south pier"))
                return "Marina South Pier";
            else if (nextName.equalsIgnoreCase("gardens by the bay"))
                return "Gardens by the Bay";
            else if (nextName.equalsIgnoreCase("shenton way"))
                return "Woodlands North";
            else if (nextName.equalsIgnoreCase("raffles place"))
                return "";
        } else if (name.equalsIgnoreCase("bayfront")) {
            if (nextName.equalsIgnoreCase("downtown"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("promenade"))
                return "Bukit Panjang";
        } else if (name.equalsIgnoreCase("promenade")) {
            if (nextName.equalsIgnoreCase("esplanade"))
                return "Dhoby Ghaut";
            else if (nextName.equalsIgnoreCase("bayfront"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("nicoll highway"))
                return "Harbourfront";
        } else if (name.equalsIgnoreCase("little india")) {
            if (nextName.equalsIgnoreCase("newton"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("rochor"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("dhoby ghaut"))
                return "Harbourfront";
            else if (nextName.equalsIgnoreCase("farrer park"))
                return "Punggol";
        } else if (name.equalsIgnoreCase("newton")) {
            if (nextName.equalsIgnoreCase("novena"))
                return "Jurong East";
            else if (nextName.equalsIgnoreCase("orchard"))
                return "Marina South Pier";
            else if (nextName.equalsIgnoreCase("stevens"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("little india"))
                return "Expo";
        } else if (name.equalsIgnoreCase("botanic gardens")) {
            if (nextName.equalsIgnoreCase("tan kah kee"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("farrer road"))
                return "Harbourfront";
            else if (nextName.equalsIgnoreCase("stevens"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("caldecott"))
                return "Marina Bay";
        } else if (name.equalsIgnoreCase("bukit panjang")) {
            if (nextName.equalsIgnoreCase("cashew"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("phoenix"))
                return "Choa Chu Kang";
        } else if (name.equalsIgnoreCase("tanah merah")) {
            if (nextName.equalsIgnoreCase("simei"))
                return "Pasir Ris";
            else if (nextName.equalsIgnoreCase("expo"))
                return "Changi Airport";
        } else if (name.equalsIgnoreCase("expo")) {
            if (nextName.equalsIgnoreCase("Changi Airport"))
                return "Changi Airport";
            else if (nextName.equalsIgnoreCase("Xilin"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("Tanah Merah"))
                return "Tanah Merah";
            else if (nextName.equalsIgnoreCase("Upper Changi"))
                return "Bukit Panjang";
        } else if (name.equalsIgnoreCase("tampines")) {
            if (nextName.equalsIgnoreCase("Tampines East"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("Tampines West"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("Pasir Ris"))
                return "Pasir Ris";
            else if (nextName.equalsIgnoreCase("Simei"))
                return "Tanah Merah";
        } else if (name.equalsIgnoreCase("macpherson")) {
            if (nextName.equalsIgnoreCase("Tai Seng"))
                return "Harbourfront";
            else if (nextName.equalsIgnoreCase("Ubi"))
                return "Expo";
            else if (nextName.equalsIgnoreCase("Paya Lebar"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("Mattar"))
                return "Bukit Panjang";
        } else if (name.equalsIgnoreCase("woodlands")) {
            if (nextName.equalsIgnoreCase("Woodlands North"))
                return "Woodlands North";
            else if (nextName.equalsIgnoreCase("Woodlands South"))
                return "Caldecott";
            else if (nextName.equalsIgnoreCase("Admiralty"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("Marsiling"))
                return "Jurong East";
        } else if (name.equalsIgnoreCase("caldecott")) {
            if (nextName.equalsIgnoreCase("Upper Thomson"))
                return "Woodlands North";
            else if (nextName.equalsIgnoreCase("Botanic Gardens"))
                return "HarbourFront";
            else if (nextName.equalsIgnoreCase("Marymount"))
                return "Marina Bay";
            else if (nextName.equalsIgnoreCase("stevens"))
                return "Gardens by the Bay";
        } else if (name.equalsIgnoreCase("stevens")) {
            if (nextName.equalsIgnoreCase("caldecott"))
                return "Woodlands North";
            else if (nextName.equalsIgnoreCase("napier"))
                return "Gardens by the Bay";
            else if (nextName.equalsIgnoreCase("botanic gardens"))
                return "Bukit Panjang";
            else if (nextName.equalsIgnoreCase("newton"))
                return "Expo";
        } else if (name.equalsIgnoreCase("orchard")) {
            if (nextName.equalsIgnoreCase("somerset"))
                return "Marina South Pier";
            else if (nextName.equalsIgnoreCase("newton"))
                return "Jurong East";
            else if (nextName.equalsIgnoreCase("stevens"))
                return "Woodlands North";
            else if (nextName.equalsIgnoreCase("great world"))
                return "Gardens by the Bay";
        }

        return answer;
    }

    /**
     * Draws one step row under lastViewId: an icon with id newViewId, a label to its right, a bus
     * icon if the station is listed, and for start and change rows a direction label and a wait
     * label under the text. lastStation only controls bold text. stationNext may be null only when
     * the message starts with neither Start at nor Change at, because those two rows read
     * stationNext.lines.
     */
    public final void addStepRow(int newViewId, int lastViewId, String viewMessage, int topmarginSpace, boolean lastStation, Station stationBefore, Station stationNext, String lineCodeCommon) {

        String nextName = "";

        // Arrive rows pass null, which leaves nextName empty.
        if (stationNext != null)
            nextName = stationNext.name;

        // Uses the same relativeLayoutResult container onResume fills, so the row's views are
        // removed with the rest on the next rebuild.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayoutResult);
        RelativeLayout.LayoutParams layoutparams;
        ImageView imageView;
        layoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        imageView = new ImageView(this);
        // The same interchange drawable marks every row, start and arrive included.
        imageView.setImageResource(R.drawable.interchange);

        // topmarginSpace is already in pixels: the start row passes 35 dp converted, the others
        // pass 0.
        layoutparams.topMargin = topmarginSpace;
        layoutparams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

        layoutparams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        layoutparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());

        layoutparams.addRule(RelativeLayout.BELOW, lastViewId);
        imageView.setId(newViewId);
        relativeLayout.addView(imageView, layoutparams);
        TextView textView;

        layoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        textView = new TextView(this);
        // The label size is the default TextView size plus 4, both in pixels, and setTextSize gets
        // COMPLEX_UNIT_PX so the value is not scaled again.
        float textSize = textView.getTextSize() + 4;
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(viewMessage);

        if (lastStation) {
            // Start and arrive rows are called with lastStation true and get bold text; change
            // rows stay normal.
            textView.setTypeface(null, Typeface.BOLD);
        }

        // Incremented before use, so label ids run 5001, 5002 and so on.
        viewIdCounter += 1;

        textView.setId(viewIdCounter);

        // Icon and label both hang below lastViewId, and RIGHT_OF puts the label beside the icon
        // on the same row.
        layoutparams.addRule(RelativeLayout.BELOW, lastViewId);

        layoutparams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // The extra 2 dp on top of the caller's margin lowers the text slightly against the 25 dp
        // icon.
        layoutparams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) + topmarginSpace;

        layoutparams.addRule(RelativeLayout.RIGHT_OF, newViewId);
        relativeLayout.addView(textView, layoutparams);

        if (stationNames.contains(stationBefore.name)) {
            layoutparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            ImageView resizeImageView = new ImageView(this);
            resizeImageView.setImageResource(R.drawable.bus);

            // The 17 dp bus icon sits right of the label, 3 dp lower than the row's top margin.
            layoutparams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()) + topmarginSpace;
            layoutparams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

            layoutparams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
            layoutparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());

            layoutparams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
            layoutparams.addRule(RelativeLayout.BELOW, lastViewId);
            relativeLayout.addView(resizeImageView, layoutparams);
        }

        // These hold full line names such as NS24, which feed the number comparison in
        // terminusForLine.
        String lineCodeBefore = "", lineCodeNext = "";

        TextView TextViewResize;
        RelativeLayout.LayoutParams layoutparams2;

        // Start and change rows work out the direction from line numbers; any other row, such as
        // arrive, uses the name lookup instead.
        if (viewMessage.startsWith("Start at") || viewMessage.startsWith("Change at")) {
            // Picks the first line name of each station whose lowercase form begins with the leg's
            // code; code ns picks NS24 from [CC1, NS24]. If none matches, the name stays empty and
            // terminusForLine returns empty.
            for (String lineName : (List<String>) stationBefore.lines) {
                if (lineName.toLowerCase().startsWith(lineCodeCommon.toLowerCase())) {
                    lineCodeBefore = lineName;

                    break;
                }
            }

            // stationNext is non-null here because the start and change callers always pass the
            // following station.
            for (String lineName : (List<String>) stationNext.lines) {
                if (lineName.toLowerCase().startsWith(lineCodeCommon.toLowerCase())) {
                    lineCodeNext = lineName;

                    break;
                }
            }

            // Without a terminus the row ends here, with no direction and no wait label.
            if (terminusForLine(lineCodeBefore, lineCodeNext, lineCodeCommon).length() <= 0)
                return;

            // The wait in minutes shown for each line code; ne and any code not listed keep 6.
            int average = 6;

            if (lineCodeCommon.toLowerCase().equals("ne"))
                average = 6;
            else if (lineCodeCommon.toLowerCase().equals("ew") || lineCodeCommon.toLowerCase().equals("cg"))
                average = 7;
            else if (lineCodeCommon.toLowerCase().equals("cc") || lineCodeCommon.toLowerCase().equals("ce"))
                average = 4;
            else if (lineCodeCommon.toLowerCase().equals("ns") || lineCodeCommon.toLowerCase().equals("dt"))
                average = 7;
            else if (lineCodeCommon.toLowerCase().equals("te")) {
                // Calendar.getInstance gives the device's local time; HOUR_OF_DAY from 7 to 9
                // inclusive covers 07:00 to 09:59, when te shows 5 minutes instead of 9.
                Calendar cal = Calendar.getInstance();
                int currentTime = (int) cal.get(Calendar.HOUR_OF_DAY);

                if (currentTime >= 7 && currentTime <= 9)
                    average = 5;
                else
                    average = 9;
            }

            layoutparams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            layoutparams2.topMargin = 5;

            TextViewResize = new TextView(this);
            TextViewResize.setText("Towards " + terminusForLine(lineCodeBefore, lineCodeNext, lineCodeCommon));
            TextViewResize.setTextColor(Color.parseColor("#6B6B6B"));
            // The id lets the wait label find this one, and the increment gives the next row's
            // direction label a new id.
            TextViewResize.setId(towardsViewId);
            towardsViewId++;

            layoutparams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()) + 0;
            layoutparams2.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            layoutparams2.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
            layoutparams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

            // Placed under the row text and right of the icon, so it lines up with the label.
            layoutparams2.addRule(RelativeLayout.BELOW, textView.getId());
            layoutparams2.addRule(RelativeLayout.RIGHT_OF, newViewId);

            relativeLayout.addView(TextViewResize, layoutparams2);

            layoutparams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            TextViewResize = new TextView(this);
            // For ew this reads (with approx. 7min wait).
            TextViewResize.setText("(with approx. " + average + "min wait)");
            TextViewResize.setTextColor(Color.parseColor("#6B6B6B"));

            layoutparams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()) + 0;
            layoutparams2.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            layoutparams2.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
            layoutparams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

            // towardsViewId - 1 is the direction label added just above, since the counter was
            // already incremented.
            layoutparams2.addRule(RelativeLayout.BELOW, towardsViewId - 1);
            layoutparams2.addRule(RelativeLayout.RIGHT_OF, newViewId);

            relativeLayout.addView(TextViewResize, layoutparams2);
        } else {
            // Arrive rows reach this point with an empty next name, and an empty lookup result
            // ends the row with no direction label.
            if (towardsDestination(stationBefore.name, nextName).length() <= 0)
                return;

            layoutparams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            TextViewResize = new TextView(this);
            TextViewResize.setText("Towards " + towardsDestination(stationBefore.name, nextName));
            TextViewResize.setTextColor(Color.parseColor("#6B6B6B"));

            // Offset by the caller's top margin plus 3 dp, like the bus icon, and only 150 dp wide
            // against the 250 dp used for start and change rows.
            layoutparams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()) + topmarginSpace;
            layoutparams2.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            layoutparams2.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
            layoutparams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

            layoutparams2.addRule(RelativeLayout.BELOW, textView.getId());
            layoutparams2.addRule(RelativeLayout.RIGHT_OF, newViewId);

            relativeLayout.addView(TextViewResize, layoutparams2);
        }
    }

}
