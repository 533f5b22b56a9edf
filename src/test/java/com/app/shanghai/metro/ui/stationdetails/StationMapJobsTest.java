package com.app.shanghai.metro.ui.stationdetails;

import static com.app.shanghai.metro.JobTests.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.LineJobsTest;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import backend.MetroBackend;

/** What the map's place search answers on the station's screens: its exits and the places at each. */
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
    }

    private static Activity details(String name) {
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
        java.util.List<String> texts = LineJobsTest.textsOnceShown(exits, "Central Square Exit 5");
        assertTrue(texts.toString(), texts.contains("Central Square Exit 5"));
        assertTrue(texts.toString(), texts.toString().contains("Grand Theatre"));
    }
}
