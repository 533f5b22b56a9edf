/*
 * Checks that a station picked in the search screen shows up again later. It reappears in the
 * search screen's history, with nothing typed, and in the trip history screen. All three screens
 * are started from one bare starter activity through NavigateManager and RouteJobsTest's helpers.
 * The history they read is state shared across these screens, so the pick must happen first.
 */
package com.app.shanghai.metro.ui.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.recommendroute.RouteJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import backend.MetroBackend;

/** A station picked in the search is offered again in its history the next time, and in the trip history. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // Frames wait for the looper clock, as in RouteJobsTest.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    @Test
    public void aPickedStationComesBackInTheHistory() throws Exception {
        Activity starter = RouteJobsTest.starter();
        NavigateManager.startSearchStationAct(starter, "0004");
        SearchStationActivity search = Robolectric.buildActivity(SearchStationActivity.class, RouteJobsTest.started(starter)).setup().get();
        // "Market" is part of "Old Market", so that station appears among the tips.
        search.mEtSearch.setText("Market");
        RouteJobsTest.textsOnceShown(search, "Old Market");
        // Position 1 is the first tip. The wait above laid out the list, so the holder exists.
        search.mTipsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a station finishes the search screen.
        assertTrue(search.isFinishing());

        NavigateManager.startSearchStationAct(starter, "0004");
        // The search screen is opened again with the same argument and nothing typed, so "Old
        // Market" can only come from the history.
        SearchStationActivity again = Robolectric.buildActivity(SearchStationActivity.class, RouteJobsTest.started(starter)).setup().get();
        List<String> texts = RouteJobsTest.textsOnceShown(again, "Old Market");
        assertTrue(texts.toString(), texts.contains("Old Market"));

        NavigateManager.startHistoryTripAct(starter);
        // The trip history screen must also list the picked station.
        HistoryTripActivity trips = Robolectric.buildActivity(HistoryTripActivity.class, RouteJobsTest.started(starter)).setup().get();
        texts = RouteJobsTest.textsOnceShown(trips, "Old Market");
        assertTrue(texts.toString(), texts.contains("Old Market"));
    }
}
