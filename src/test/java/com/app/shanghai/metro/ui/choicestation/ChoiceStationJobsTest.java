/*
 * Runs the two station pickers under Robolectric against a local backend, pointing the RPC layer
 * at it before each test and clearing it after. The first picker is opened through
 * NavigateManager, so its intent is the one the navigator really builds. The test waits until the
 * backend's stations are drawn, then taps the first row and checks that the details screen was
 * started. The second picker is built directly with a key extra, and only its list is checked.
 * RouteJobsTest's helpers supply the starter activity, the last intent a screen started, and the
 * texts shown on screen.
 */
package com.app.shanghai.metro.ui.choicestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import backend.MetroBackend;

/** Choosing a station from the backend's stations, as the trip tab's station entry starts it. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceStationJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the backend take any free port, so the RPC base URL must be read from it
        // after start rather than fixed.
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Drains callbacks still queued on the main looper before the backend stops, so late
        // replies are handled while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // Clears the base URL so a later test cannot reach this stopped backend.
        RpcService.setBaseUrl(null);
    }

    @Test
    public void choosingAStationOpensItsDetails() throws Exception {
        Activity starter = RouteJobsTest.starter();
        NavigateManager.startChoiceStationAct(starter, "station");
        ChoiceStationActivity screen = Robolectric.buildActivity(ChoiceStationActivity.class, RouteJobsTest.started(starter)).setup().get();
        // Blocks until "University" is on screen, so the list has loaded from the backend before
        // its contents are checked and its first row is tapped.
        List<String> texts = RouteJobsTest.textsOnceShown(screen, "University");
        System.out.println("CHOICE " + texts);
        assertTrue(texts.toString(), texts.contains("Old Market"));
        // Row 0 is the first station drawn. Its holder exists only because the wait above let the
        // list lay out.
        screen.mStationRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click's navigation runs on the main looper, so it is idled before the started intent
        // is read back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = RouteJobsTest.started(screen);
        assertEquals(StationDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void theSecondPickerListsTheStationsToo() throws Exception {
        Activity starter = RouteJobsTest.starter();
        Intent intent = new Intent(starter, ChoiceStationActivity2.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, "discount");
        ChoiceStationActivity2 screen = Robolectric.buildActivity(ChoiceStationActivity2.class, intent).setup().get();
        List<String> texts = RouteJobsTest.textsOnceShown(screen, "University");
        System.out.println("CHOICE2 " + texts);
        assertTrue(texts.toString(), texts.contains("Harbour"));
    }
}
