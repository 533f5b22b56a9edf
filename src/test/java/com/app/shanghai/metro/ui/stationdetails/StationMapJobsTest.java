package com.app.shanghai.metro.ui.stationdetails;

import static com.app.shanghai.metro.JobTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.LineJobsTest;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;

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

/** The station's screens with what the map's place search finds: its exits, and its position for the way there. */
@RunWith(RobolectricTestRunner.class)
public class StationMapJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ShadowChoreographer.setPaused(true);
        RouteJobsTest.clicksEnabled();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    /** The station's details screen as the app starts it for the station named. */
    public static StationDetailsActivity details(String name) {
        Station station = new Station();
        station.stName = name;
        return Robolectric.buildActivity(StationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class)
                        .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
    }

    @Test
    public void stationExitsListThePlacesAtEachExit() throws Exception {
        Activity details = details("Central Square");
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
        List<String> texts = LineJobsTest.textsOnceShown(details, "23:00");
        assertTrue(texts.toString(), texts.contains("05:30") && texts.contains("23:00"));
        Intent route = null;
        for (int i = 0; i < 100 && route == null; i++) {
            details.findViewById(R.id.tvGotoHere).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            route = shadowOf(details).getNextStartedActivity();
        }
        assertEquals(RecommendRouteAct.class.getName(), route.getComponent().getClassName());
        RoutePlaningReq req = route.getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("Central Square", req.destinationName);
        assertEquals("121.48,31.23", req.destination);
    }
}
