/*
 * Opens CollectionActivity signed in and waits, through JobTests.await, for the screen to match
 * what the backend holds under collections/13800138000. One test seeds two stations with
 * collectFlag "00" and deletes one with its row's tvDelete. The other sets Home through
 * SearchStationActivity, built from the intent the collections screen started, then deletes it and
 * polls the stored JSON until no "01" flag is left.
 */
package com.app.shanghai.metro.ui.mine.collect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** The collections screen as the user opens it, signed in: the stations they collected are listed, and a deleted one leaves the list; a Home set and deleted is gone. */
@RunWith(RobolectricTestRunner.class)
public class CollectionScreenTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    @Test
    public void aDeletedStationLeavesTheList() throws Exception {
        // The seed has two stations, both flagged "00", and no lines, so the list holds only these
        // two station rows.
        backend.put("collections/13800138000", JsonParser.parseString("{\"stationCollectList\":[{\"stationCollectId\":\"S1\","
                + "\"collectFlag\":\"00\",\"collectName\":\"Lujiazui\",\"collectDesc\":\"2\"},{\"stationCollectId\":\"S2\","
                + "\"collectFlag\":\"00\",\"collectName\":\"Xujiahui\",\"collectDesc\":\"1\"}],\"lineCollectList\":[]}"));
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(JobTests.await(() -> JobTests.shows(decor, "Lujiazui")));
        View row = null;
        // Every child is checked because the row order is not fixed; if no row shows Lujiazui, row
        // stays null and the click throws.
        for (int i = 0; i < activity.mRecyclerView.getChildCount(); i++) {
            if (JobTests.shows(activity.mRecyclerView.getChildAt(i), "Lujiazui")) row = activity.mRecyclerView.getChildAt(i);
        }
        row.findViewById(R.id.tvDelete).performClick();
        // The await result is not checked; the assertions below report a failure.
        JobTests.await(() -> !JobTests.shows(decor, "Lujiazui"));
        assertFalse(JobTests.shows(decor, "Lujiazui"));
        assertTrue(JobTests.shows(decor, "Xujiahui"));
    }

    /** Home picked in the search screen, then deleted in the same visit: the backend keeps no Home. */
    @Test
    public void aHomeSetAndDeletedInOneVisitIsGone() throws Exception {
        ShadowChoreographer.setPaused(true); // the search screen lays itself out again on every frame
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View loading = activity.findViewById(R.id.core_loading);
        // Waiting for the loading view to hide lets the Home row get its data before it is
        // clicked.
        assertTrue(JobTests.await(() -> loading.getVisibility() == View.GONE));
        activity.swipeHome.findViewById(R.id.homeLayout).performClick();
        SearchStationActivity search = Robolectric.buildActivity(SearchStationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        search.mEtSearch.setText("Market");
        // More than one tip is needed because position 1 is clicked.
        assertTrue(JobTests.await(() -> search.mTipsRecyclerView.getAdapter().getItemCount() > 1));
        // With frames paused nothing lays out the list, and a RecyclerView has no view holders
        // until it is measured and laid out, so this is done by hand.
        search.mTipsRecyclerView.measure(0, 0);
        search.mTipsRecyclerView.layout(0, 0, 720, 1280);
        search.mTipsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        String set = activity.getString(R.string.setSuccess);
        // Both the setSuccess toast and a hidden loading view are needed, so the reload after
        // setting Home has finished before the delete.
        assertTrue(JobTests.await(() -> set.equals(ShadowToast.getTextOfLatestToast()) && loading.getVisibility() == View.GONE));
        activity.swipeHome.findViewById(R.id.tvDeleteHome).performClick();
        // Home counts as kept while any entry in the stored collections JSON has collectFlag "01".
        BooleanSupplier homeKept = () -> backend.get("collections/13800138000").toString().contains("\"collectFlag\":\"01\"");
        JobTests.await(() -> !homeKept.getAsBoolean());
        assertFalse(homeKept.getAsBoolean());
    }
}
