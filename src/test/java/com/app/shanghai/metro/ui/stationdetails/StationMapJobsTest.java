/*
 * Exercises the station details screen, its exits screen and the trip tab's network map against a
 * local MetroBackend. details() builds the details activity from a Station that has only its name
 * set, which is how these tests open a station. On the map, tapStation() scrolls to a point, taps
 * the centre of the map widget and retries until a popup naming the station is showing. The
 * popup's start, end and collect buttons lead to the route screen and to the backend's stored
 * collections.
 */
package com.app.shanghai.metro.ui.stationdetails;

import static com.app.shanghai.metro.JobTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.LineJobsTest;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import backend.MetroBackend;
import net.calsatix.zenvono.pixnet.widgets.map.MapWidget;

/** The station's screens with what the map's place search finds: its exits, and its position for the way there. */
@RunWith(RobolectricTestRunner.class)
public class StationMapJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        // With the Choreographer paused, frames run only when the main looper is advanced, so the
        // tests pace rendering through idle and idleFor.
        ShadowChoreographer.setPaused(true);
        RouteJobsTest.clicksEnabled();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty(RpcService.BASE_URL_PROPERTY);
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
        // Logs out, because the map test signs in and that state would otherwise carry into later
        // tests.
        com.app.shanghai.metro.utils.AppUserInfoUitl.getInstance().loginOut();
    }

    /** The station's details screen as the app starts it for the station named. */
    public static StationDetailsActivity details(String name) {
        // Only stName is set, so the screen has to look up everything else about the station by
        // name.
        Station station = new Station();
        station.stName = name;
        return Robolectric.buildActivity(StationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class)
                        .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
    }

    @Test
    public void stationExitsListThePlacesAtEachExit() throws Exception {
        Activity details = details("Central Square");
        // The details screen has loaded once "North Park" is shown; only after that is the exits
        // entry tapped.
        assertTrue(waitFor(details, "North Park"));
        Activity exits = LineJobsTest.clickOpens(details, R.id.tvEnterPassage);
        List<String> texts = RouteJobsTest.textsOnceShown(exits, "Central Square Exit 5");
        assertTrue(texts.toString(), texts.contains("Central Square Exit 5"));
        assertTrue(texts.toString(), texts.toString().contains("Grand Theatre"));
    }

    @Test
    public void stationDetailsShowFirstAndLastTrainsAndPlanTheWayThere() throws Exception {
        // The phone stands a few hundred metres west of the station.
        JobTests.standAt(31.2304, 121.4737);
        Activity details = details("Central Square");
        // The wait ends when "23:00" is shown, and the first train time "05:30" must be in the
        // same set of texts.
        List<String> texts = LineJobsTest.textsOnceShown(details, "23:00");
        assertTrue(texts.toString(), texts.contains("05:30") && texts.contains("23:00"));
        Intent route = null;
        // The tap may start nothing until the screen has what it needs, so it is repeated, with
        // 100 ms of looper time after each try, for up to 100 tries (10 s of looper time).
        for (int i = 0; i < 100 && route == null; i++) {
            details.findViewById(R.id.tvGotoHere).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            route = shadowOf(details).getNextStartedActivity();
        }
        assertEquals(RecommendRouteAct.class.getName(), route.getComponent().getClassName());
        RoutePlaningReq req = route.getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("Central Square", req.destinationName);
        // The destination is written as "longitude,latitude" and rounded: 121.48 east, 31.23
        // north.
        assertEquals("121.48,31.23", req.destination);
    }

    /** The trip tab's station map: a start and an end tapped plan the routes between them; a station collected from its popup is kept with its position. */
    @Test
    public void theTripTabMapPlansBetweenTappedStationsAndCollectsOne() throws Exception {
        JobTests.signIn(backend, "13800138000");
        JobTests.downloadsServed();
        // location allowed, so that the tab asks no permission before the route screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the trip tab, as a tap on it selects it, and its network map
        main.mNavigationView.setSelectTab(1);
        assertTrue(JobTests.await(() -> main.findViewById(R.id.ivSwitchMap) != null));
        main.findViewById(R.id.ivSwitchMap).performClick();
        // the stations where the network map draws them (data/sdk_map_stations.json)
        tapStation(main, 600, 1500, "Riverside").findViewById(R.id.dialog_start).performClick();
        tapStation(main, 1500, 900, "University").findViewById(R.id.dialog_end).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so RouteJobsTest.started(main)
        // can still take it afterwards.
        assertTrue(JobTests.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        RecommendRouteAct route = Robolectric.buildActivity(RecommendRouteAct.class, RouteJobsTest.started(main)).setup().get();
        List<String> texts = RouteJobsTest.textsOnceShown(route, "Line 1 \u2192 Line 2");
        // The route screen labels each end with its name followed by the suffix "(地铁站)".
        assertTrue(texts.toString(), texts.contains("Riverside(地铁站)") && texts.contains("University(地铁站)"));
        assertTrue(texts.toString(), texts.toString().contains("Line 1 \u2192 Line 2"));

        View popup = tapStation(main, 1500, 900, "University");
        // The popup's collect does nothing until the station's details have come (they mark it not collected): one tap then.
        assertTrue(JobTests.await(() -> JobTests.shows(popup, "加入收藏")));
        popup.findViewById(R.id.dialog_addfar).performClick();
        assertTrue(JobTests.await(() -> JobTests.shows(popup, "已收藏")));
        // The backend keeps collections per phone number, and the station just collected is the
        // first entry of stationCollectList.
        JsonObject station = backend.get("collections/13800138000").getAsJsonObject().getAsJsonArray("stationCollectList").get(0).getAsJsonObject();
        assertEquals("University", station.get("collectName").getAsString());
        // The stored position uses the same "longitude,latitude" order as the route request above.
        assertEquals("121.5,31.23", station.get("location").getAsString());
    }

    /** Scrolls the network map to the station's map point and taps it there; the popup that names it. */
    private static View tapStation(Activity screen, int x, int y, String name) throws InterruptedException {
        MapWidget map = findMap(screen.getWindow().getDecorView());
        assertTrue(JobTests.await(() -> {
            // Scrolling and tapping happen inside the wait so the whole tap is retried until the
            // map is drawn and the popup appears.
            map.scrollMapTo(x, y);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // A DOWN and then an UP event at the widget's centre, with downTime and eventTime
                // both set to 0, make one tap there.
                map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.getWidth() / 2f, map.getHeight() / 2f, 0));
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && JobTests.shows(popup.getContentView(), name);
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search of the view tree that returns the first MapWidget found, or null when
     * there is none.
     */
    private static MapWidget findMap(View view) {
        if (view instanceof MapWidget) return (MapWidget) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapWidget map = findMap(((ViewGroup) view).getChildAt(i));
                if (map != null) return map;
            }
        }
        return null;
    }
}
