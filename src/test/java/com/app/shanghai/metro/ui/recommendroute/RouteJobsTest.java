/*
 * Drives the route planner screens under Robolectric against a MetroBackend started for each test,
 * with RpcService pointed at its base URL. Screens are opened the way the app opens them. A click
 * or a NavigateManager call records an intent on the current activity, started() takes that
 * intent, and Robolectric builds the next activity from it. Backend answers arrive off the main
 * thread, so textsOnceShown polls the view tree while advancing the main looper until the expected
 * text appears. The public helpers starter, started, textsOnceShown and clicksEnabled are also
 * used by SearchHistoryJobTest.
 */
package com.app.shanghai.metro.ui.recommendroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.ui.goout.TripFragmentNewSDK;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.search.SearchStationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** Planning a route between two stations and seeing its detail, as the trip tab starts them. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // The URL is read back from the backend rather than fixed in the test.
        RpcService.setBaseUrl(backend.baseUrl());
        // While paused, frame callbacks run only as the looper clock advances. The tab tests
        // unpause it only while building MainActivity and switching tabs.
        ShadowChoreographer.setPaused(true);
        clicksEnabled();
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main thread before the backend stops, so that work does
        // not reach a stopped server.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // Cleared so that a later test does not send requests to this test's stopped backend.
        RpcService.setBaseUrl(null);
    }

    /** Clicks on bound views count again (ButterKnife's debounce flag may be left off by an earlier test). */
    public static void clicksEnabled() throws Exception {
        // The field is static, so setBoolean takes null for the instance. The flag is set to true
        // before each test, so the first click in a test is not swallowed.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A screen to start others from, as the trip tab's activity does. */
    public static Activity starter() {
        // A bare Activity with no layout of its own. It serves only to record the intents that
        // NavigateManager starts from it.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The planner's routes for the request, as the trip tab starts the list. */
    private static RecommendRouteAct routes(RoutePlaningReq request) {
        Activity starter = starter();
        NavigateManager.startRecommendRouteAct(starter, request);
        // The request travels in the intent that NavigateManager put on the starter, just as it
        // would in the app.
        return Robolectric.buildActivity(RecommendRouteAct.class, started(starter)).setup().get();
    }

    /** The intent the starter's NavigateManager call built. */
    public static Intent started(Activity starter) {
        // getNextStartedActivity removes the intent from the shadow's queue. A second call returns
        // the next started intent, or null if there is none.
        return shadowOf(starter).getNextStartedActivity();
    }

    /** The visible texts of the screen once text appears (or after 5 s). */
    public static List<String> textsOnceShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Up to 250 rounds of 20 ms, about 5 s. The check runs on the joined list, so it matches
        // text that is part of a longer label. If the text never appears, the last collected texts
        // are returned and the caller's assertion fails.
        for (int i = 0; i < 250 && !texts.toString().contains(text); i++) {
            // The real sleep gives background threads time to deliver responses. idleFor then
            // advances the looper clock so that posted and delayed main-thread work runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Cleared each round so the result reflects only the views shown now.
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                // The list is measured and laid out at a fixed 720 by 2560 size so that it creates
                // row views for the walk to find. This layout pass also lets callers look up view
                // holders by adapter position afterwards.
                view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 720, 2560);
            }
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Picks a station in the search screen that the trip tab's field opened. */
    private static void pick(MainActivity main, View field, String name) throws InterruptedException {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search screen is built from the intent the field's click started on MainActivity.
        SearchStationActivity search = Robolectric.buildActivity(SearchStationActivity.class, started(main)).setup().get();
        search.mEtSearch.setText(name);
        // the typed name shows at once in the field: wait for the backend's tips (the row under the location header)
        assertTrue(com.app.shanghai.metro.JobTests.await(() -> search.mTipsRecyclerView.getAdapter().getItemCount() > 1));
        // Besides waiting for the name to show, this lays out the tips list, so
        // findViewHolderForAdapterPosition(1) on the next line finds a holder.
        textsOnceShown(search, name);
        search.mTipsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void planningOnTheTripTabListsTheLinesRidden() throws Exception {
        ShadowChoreographer.setPaused(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the trip tab. The frames run unpaused here so that the tab's fragment
        // gets a view.
        main.mNavigationView.setSelectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If no TripFragmentNewSDK is attached, tab stays null and the lookups below throw.
            if (f instanceof TripFragmentNewSDK) tab = f.getView();
        }
        ShadowChoreographer.setPaused(true);
        pick(main, tab.findViewById(R.id.tvStartPos), "Riverside");
        pick(main, tab.findViewById(R.id.tvEndPos), "University");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tab.findViewById(R.id.tvSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecommendRouteAct screen = Robolectric.buildActivity(RecommendRouteAct.class, started(main)).setup().get();
        // The list shows the lines ridden joined by an arrow character.
        List<String> texts = textsOnceShown(screen, "Line 1 \u2192 Line 2");
        assertTrue(texts.toString(), texts.contains("University"));
        assertTrue(texts.toString(), texts.contains("Line 1 \u2192 Line 2"));
    }

    @Test
    public void aRouteOpensItsDetail() throws Exception {
        // Each station is given by a name and a coordinate string of longitude, then latitude.
        RecommendRouteAct list = routes(new RoutePlaningReq("Riverside", "121.4700,31.2100", "University", "121.5000,31.2300"));
        textsOnceShown(list, "Line 1 \u2192 Line 2");
        // Position 0 has a holder because textsOnceShown just laid out the list.
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecommendRouteDetailAct detail = Robolectric.buildActivity(RecommendRouteDetailAct.class, started(list)).setup().get();
        List<String> texts = textsOnceShown(detail, "University");
        // The detail must show a station that is neither the start nor the end of the trip.
        assertTrue(texts.toString(), texts.toString().contains("Central Square"));
    }

    @Test
    public void aRouteShowsTheNoticesOfItsLines() throws Exception {
        RecommendRouteAct list = routes(new RoutePlaningReq("Riverside", "121.4700,31.2100", "University", "121.5000,31.2300"));
        List<String> texts = new ArrayList<>();
        assertTrue(JobTests.await(() -> {
            texts.clear();
            // Only the list is searched, so the notice text must appear inside a route row, not
            // elsewhere on the screen.
            collect(list.mRecyclerView, texts);
            return texts.toString().contains("for track work");
        }));
        assertTrue(texts.toString(), texts.toString().contains("Line 1: trains every 4 minutes this weekend for track work."));
    }

    @Test
    public void aTripFarFromTheLinesOffersTheWalkAndTheRide() throws Exception {
        RecommendRouteAct list = routes(new RoutePlaningReq("West Pier", "121.4300,31.2300", "Dock Gate", "121.4360,31.2320"));
        // the walk and the ride are two searches: each answers in its own time
        assertTrue(textsOnceShown(list, "Cycle").contains("Cycle 612.0 m"));
        // Both labels give the distance in metres with one decimal.
        assertTrue(textsOnceShown(list, "Walk").contains("Walk 612.0 m"));
    }

    @Test
    public void theHomeTabsRouteEntryOpensThePlanner() throws Exception {
        ShadowChoreographer.setPaused(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The home fragment is looked up by the tag in mTabArray[0], not by its type.
        HomeFragmentNew home = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentByTag(main.mTabArray[0]);
        ShadowChoreographer.setPaused(true);
        assertTrue(JobTests.await(() -> JobTests.shows(home.mTypeOneLayout, "Route")));
        // The child at index 4 of mTabArray's home layout is taken as the route entry. This index
        // depends on the order of the home page entries.
        home.mTypeOneLayout.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent planner = started(main);
        // Asserting the target class first gives a clear failure if the entry opened a different
        // screen.
        assertEquals(RecommendRouteAct.class.getName(), planner.getComponent().getClassName());
        RecommendRouteAct screen = Robolectric.buildActivity(RecommendRouteAct.class, planner).setup().get();
        // The planner is opened here without stations, yet it still shows line notices.
        List<String> texts = textsOnceShown(screen, "at peak hours");
        assertTrue(texts.toString(), texts.toString().contains("Line 2: trains every 4 minutes at peak hours."));
    }
}
