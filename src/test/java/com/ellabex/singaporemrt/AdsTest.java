/*
 * Exercises the app's ads and rating prompt under Robolectric. It covers banner requests on the
 * route, map and result screens, and a result-banner click that sets skipAds. It tests an
 * interstitial driven by a launch-and-search counter that also suppresses one refresh, and its
 * retry after five seconds when loading fails. It also covers the rating dialog and its three
 * buttons, and the ad binder stub and proxy with their transaction codes. ResultActivity reads
 * static fields on the application class, so those are set before each test.
 */
package com.ellabex.singaporemrt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellabex.singaporemrt.ui.Map.MapFragment;
import com.ellabex.singaporemrt.ui.routeselect.ResultActivity;
import com.ellabex.singaporemrt.ui.routeselect.RouteSelectFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adload.AdLoadListener;
import ads.AdLoadError;
import ads.client.AdErrorParcel;
import ads.client.AdLoadCallbackStub;
import ads.client.VideoLifecycleCallbacksProxy;
import model.Station;
import interstitial.InterstitialAd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Banners, the interstitial on every twelfth result, the rating prompt, and the ad binder callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private SingaporeMRTApplication app;

    /**
     * routeList, routeCount and peakHours are static, so they must be set before any
     * ResultActivity is built. The route is the first two stations, which is enough for a result
     * screen.
     */
    @Before
    public void route() {
        app = (SingaporeMRTApplication) RuntimeEnvironment.getApplication();
        SingaporeMRTApplication.peakHours = false;
        SingaporeMRTApplication.routeList = new ArrayList(app.stations.subList(0, 2));
        SingaporeMRTApplication.routeCount = 3;
    }

    /**
     * noFill is static. Resetting it keeps a failing load in one test from leaking into the next.
     */
    @After
    public void fill() {
        InterstitialAd.noFill = false;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * idleFor advances the main looper clock, so work posted with a delay runs once its time has
     * passed.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannersLoadAndAResultBannerClickSkipsAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteSelectFragment routes = (RouteSelectFragment) main.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(routes.adView.request);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        idle(0);
        assertNotNull(((MapFragment) main.getFragmentManager().findFragmentById(R.id.nav_host_fragment)).adView.request);

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        AdView banner = result.findViewById(R.id.adView);
        assertNotNull(banner.request);
        banner.performClick();
        assertTrue(result.skipAds);
    }

    @Test
    public void twelfthResultShowsAnInterstitialAndSkipsOneRefresh() {
        // With the counter stored at 10, the first result screen does not show an ad. The next
        // build is the one that loads and shows the interstitial.
        prefs("SingaporeMRT").edit().putLong("launchAndSearchCount", 10).commit();
        assertFalse(Robolectric.buildActivity(ResultActivity.class).setup().get().showAd);

        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class).setup();
        ResultActivity result = controller.get();
        idle(0);
        // After showing, the ad reference is cleared, showAd is off and skipRefresh is set.
        assertNull(result.interstitialAd);
        assertFalse(result.showAd);
        assertTrue(result.skipRefresh);
        RelativeLayout card = result.findViewById(R.id.relativeLayoutResult);
        int views = card.getChildCount();
        // The first pause and resume only clears skipRefresh, and the card's children are
        // untouched. The second rebuilds them: the count is the same, but the button with id 901
        // is a new view.
        controller.pause().resume();
        assertEquals(views, card.getChildCount());
        assertFalse(result.skipRefresh);
        View button = result.findViewById(901);
        controller.pause().resume();
        assertEquals(views, card.getChildCount());
        assertNotSame(button, result.findViewById(901));
    }

    @Test
    public void failedInterstitialIsClearedAndRetriedAfterFiveSeconds() {
        // The stored count of 11 makes this build the twelfth, and noFill makes its load fail.
        prefs("SingaporeMRT").edit().putLong("launchAndSearchCount", 11).commit();
        InterstitialAd.noFill = true;
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        idle(0);
        assertNull(result.interstitialAd);
        assertTrue(result.showAd);
        InterstitialAd.noFill = false;
        // The retry is due five seconds after the failure. showAd is still set at 4.9 seconds and
        // is off by 5.1 seconds.
        idle(4900);
        assertTrue(result.showAd);
        idle(200);
        assertFalse(result.showAd);
    }

    /**
     * A stored launch_count of 14 makes this build the fifteenth. The dialog appears within 2.5
     * seconds of idle time, and the method returns the latest dialog or null if none was shown.
     */
    private AlertDialog ratingPrompt() {
        prefs("apprater").edit().putLong("launch_count", 14).commit();
        Robolectric.buildActivity(ResultActivity.class).setup();
        idle(2500);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void fifteenthResultAsksForARating() {
        AlertDialog dialog = ratingPrompt();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("PLEASE take a moment to rate this app"));
        assertEquals("Ask me later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // "Ask me later" leaves dontshowagain false and keeps the count at 15, so the prompt can
        // come back later.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(prefs("apprater").getBoolean("dontshowagain", false));
        assertEquals(15, prefs("apprater").getLong("launch_count", 0));

        dialog = ratingPrompt();
        // The neutral button sets dontshowagain and starts no activity.
        assertEquals("No and don't ask again", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Clearing the prefs removes the dontshowagain set by the neutral button, so the prompt
        // can appear again.
        prefs("apprater").edit().clear().commit();
        dialog = ratingPrompt();
        // The positive button sets dontshowagain and opens the app's store page through a market:
        // URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.ellabex.singaporemrt", shadowOf(app).getNextStartedActivity().getDataString());

        // dontshowagain is still true from the positive button. No dialog appears, and
        // launch_count stays at 14 instead of advancing.
        ShadowAlertDialog.reset();
        assertNull(ratingPrompt());
        assertEquals(14, prefs("apprater").getLong("launch_count", 0));
    }

    @Test
    public void adLoadCallbackStubDeliversEachTransaction() throws Exception {
        List<Object> heard = new ArrayList<>();
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
                heard.add(ad);
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                heard.add(error.code + " " + error.message);
            }
        };
        // Code 1 delivers the stub's ad and code 2 delivers the decoded error. An unknown code
        // such as 7 returns false. A stub built with a null ad still accepts code 1 but adds
        // nothing to heard.
        AdLoadCallbackStub stub = new AdLoadCallbackStub(listener, "ad");
        assertTrue(transact(stub, 1, null));
        assertTrue(transact(stub, 2, new AdErrorParcel(3, "No fill.")));
        assertFalse(transact(stub, 7, null));
        assertTrue(transact(new AdLoadCallbackStub(listener, null), 1, null));
        assertEquals(List.of("ad", "3 No fill."), heard);
    }

    /**
     * Writes the interface token and then, for an error, a 1 marker followed by the parcel. This
     * is the usual layout for a nullable parcelable argument. The call is synchronous, so the stub
     * runs before transact returns.
     */
    private static boolean transact(Binder binder, int code, AdErrorParcel error) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        if (error != null) {
            data.writeInt(1);
            error.writeToParcel(data, 0);
        }
        return binder.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void videoLifecycleProxySendsEachEventWithItsCode() {
        List<String> sent = new ArrayList<>();
        // Records each incoming code. Code 5 also carries an int. writeNoException lets the proxy
        // read the reply without error.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                sent.add(code == 5 ? code + ":" + data.readInt() : String.valueOf(code));
                reply.writeNoException();
                return true;
            }
        };
        VideoLifecycleCallbacksProxy proxy = new VideoLifecycleCallbacksProxy(remote);
        proxy.onVideoStart();
        proxy.onVideoEnd();
        proxy.onVideoPause();
        proxy.onVideoPlay();
        proxy.onMuteChanged(true);
        proxy.onMuteChanged(false);
        // Start, end, pause and play map to codes 1 to 4. A mute change is code 5, with 1 for true
        // and 0 for false.
        assertEquals(List.of("1", "2", "3", "4", "5:1", "5:0"), sent);
    }
}
