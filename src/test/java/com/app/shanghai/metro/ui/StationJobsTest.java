/*
 * Follows a rider through station search, station details and arrival reminding, with each screen
 * started from an intent as the app starts it. Every test gets its own MetroBackend, and
 * RpcService is pointed at it. Some tests poll the visible texts with textsOnceShown, which here
 * waits for an exact match. Others read a screen's fields and poll with JobTests.await until a
 * condition holds. The details screens come from StationMapJobsTest.details.
 */
package com.app.shanghai.metro.ui;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.arrivalreminding.ArrivalRemindingActivity;
import com.app.shanghai.metro.ui.h5page.HtmlAct;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationdetails.StationMapJobsTest;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.MetroBackend;

/** Finding a station, its details and the arrivals of its line, through the screens as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {

    /**
     * Replaced in every setUp and stopped in every tearDown.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // Set before any screen is built, so the screens' requests reach this backend.
        RpcService.setBaseUrl(backend.baseUrl());
        // Frames come only as the test lets the clock pass: the search screen asks a new layout
        // on every layout, which would otherwise run frames without end at one instant.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the base URL keeps later tests from reaching a backend that is already stopped.
        RpcService.setBaseUrl(null);
    }

    /** The visible texts of the screen once text appears (or after 5 s). */
    private static List<String> textsOnceShown(Activity screen, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Unlike the prefix match in LineJobsTest, a text counts here only if it matches exactly.
        // The limit is the same, 250 rounds of 20 ms, and the last snapshot is returned even if
        // the text never appears.
        for (int i = 0; i < 250 && !texts.contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            texts.clear();
            JobTests.collect(screen.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Unlike LineJobsTest.start, this returns only the intent; the caller builds the screen from
     * it.
     */
    private static Intent start(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void typingPartOfANameListsTheMatchingStation() throws Exception {
        // The search starts from an empty string extra.
        SearchStationActivity screen = Robolectric.buildActivity(SearchStationActivity.class,
                start(SearchStationActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, "")).setup().get();
        // Setting the field directly stands in for typing. Only a station whose name contains
        // "Market" should then be listed.
        screen.mEtSearch.setText("Market");
        List<String> texts = textsOnceShown(screen, "Old Market");
        assertTrue(texts.toString(), texts.contains("Old Market"));
        // Riverside's absence shows that the list was filtered and not just shown in full.
        assertTrue(texts.toString(), !texts.contains("Riverside"));
    }

    @Test
    public void stationDetailsShowTheNextStationsOfItsLine() throws Exception {
        StationDetailsActivity screen = StationMapJobsTest.details("Central Square");
        List<String> texts = textsOnceShown(screen, "North Park");
        assertTrue(texts.toString(), texts.contains("North Park"));
    }

    /** The details list the discounts near the station; a signed-in rider takes one, once. */
    @Test
    public void stationDetailsListTheDiscountsNearby() throws Exception {
        // Signs in before the screen is built, so the claim is made as this rider.
        JobTests.signIn(backend, "13800138000");
        StationDetailsActivity screen = StationMapJobsTest.details("Central Square");
        List<String> texts = textsOnceShown(screen, "Square Dumplings: 15 yuan voucher");
        assertTrue(texts.toString(), texts.contains("Square Dumplings: 15 yuan voucher"));
        // The discount line also names the station and its distance.
        assertTrue(texts.toString(), texts.contains("Central Square nearby 73m"));

        // The first discount row's button; it reads "Get it" before it is taken.
        TextView take = screen.mDiscountLayout.getChildAt(0).findViewById(R.id.tvGetCoupon);
        assertEquals("Get it", take.getText().toString());
        take.performClick();
        // The first claim is expected to succeed. The second click must come after this toast, so
        // the backend already holds the claim when it is asked again.
        assertTrue(JobTests.await(() -> "Claimed succeeded".equals(ShadowToast.getTextOfLatestToast())));
        take.performClick();
        // A second claim of the same discount is refused with its own toast.
        assertTrue(JobTests.await(() -> "you already have this discount".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The details' line tabs name the station's lines. */
    @Test
    public void stationDetailsNameTheirLineTabs() throws Exception {
        StationDetailsActivity screen = StationMapJobsTest.details("Central Square");
        // The tabs are added only after the backend answers, so the test waits for both to exist
        // before it reads them.
        assertTrue(JobTests.await(() -> screen.mLinesGroup.getChildCount() == 2));
        assertEquals("Line 1", ((TextView) screen.mLinesGroup.getChildAt(0)).getText().toString());
        assertEquals("Line 2", ((TextView) screen.mLinesGroup.getChildAt(1)).getText().toString());
    }

    /** The details recommend a piece of news and, once it has come, hide their loading; the news opens. */
    @Test
    public void stationDetailsRecommendNewsAndEndTheirLoading() throws Exception {
        StationDetailsActivity screen = StationMapJobsTest.details("Central Square");
        View loading = screen.findViewById(R.id.core_loading);
        // Waits until the news header is shown and the loading view is gone together.
        assertTrue(JobTests.await(() -> screen.infoHeadLayout.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE));
        List<String> texts = new ArrayList<>();
        JobTests.collect(screen.recyInfo, texts);
        boolean news = false;
        // Any one of the backend's home_info titles is enough, so the test does not depend on
        // which piece is recommended.
        for (JsonElement piece : backend.data("home_info").getAsJsonArray()) {
            news |= texts.contains(piece.getAsJsonObject().get("infoTitle").getAsString());
        }
        assertTrue(texts.toString(), news);

        // Tapped, the news opens as its page or its text.
        screen.recyInfo.getChildAt(0).performClick();
        // Opening the page may wait on the main thread, so the test polls for the started activity
        // before it takes it.
        assertTrue(JobTests.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Either page screen is accepted, since a piece opens as its page or as its text.
        assertTrue(opened.getComponent().getClassName(), Arrays.asList(H5ActivitiesActivity.class.getName(), HtmlAct.class.getName())
                .contains(opened.getComponent().getClassName()));
    }

    @Test
    public void arrivalRemindingShowsTheStationsOfTheLine() throws Exception {
        // The screen reads the line, station, direction and stNo from one Bundle passed as the
        // extra.
        Bundle bundle = new Bundle();
        bundle.putString("lineNo", "01");
        bundle.putString("stName", "Central Square");
        bundle.putInt("upOrDown", 2);
        bundle.putString("stNo", "0103");
        ArrivalRemindingActivity screen = Robolectric.buildActivity(ArrivalRemindingActivity.class,
                start(ArrivalRemindingActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, bundle)).setup().get();
        List<String> texts = textsOnceShown(screen, "Central Square");
        assertTrue(texts.toString(), texts.contains("Central Square"));
        // Both the station and its line's name must be shown.
        assertTrue(texts.toString(), texts.contains("Line 1"));
    }
}
