/*
 * Covers a collected route from collection to detail. setUp signs in by saving a token from
 * backend.login and the user info from userGetuserinfoGet, then posts a route through
 * MetroApiService as the route screen would. openedDetail then switches CollectionActivity to the
 * line tab, waits for the first row, clicks it and builds CollectionLineDetailActivity from the
 * captured intent. The second test rewrites the stored collections JSON before opening, so the
 * same path runs with an empty walking distance.
 */
package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.PostCollectionLine;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.mine.MineTabJobsTest;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.MetroBackend;

/** A route collected from the route screen: listed under the lines of the collections, and its detail opened from there. */
@RunWith(RobolectricTestRunner.class)
public class CollectedLineJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The token is saved before the proxy is made and used for the user info and the collect
        // call.
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        MetroApiService api = RpcService.getRpcProxy(MetroApiService.class);
        AppUserInfoUitl.getInstance().saveUserInfo(api.userGetuserinfoGet());
        // What the route screen sends when the rider collects a route.
        PostCollectionLine route = new PostCollectionLine();
        route.collectName = "Lujiazui,People's Square";
        route.collectDesc = "2";
        route.departureTime = "08:30";
        route.transitMap = new lineCollectDetailRes();
        route.transitMap.transitInfo = "Lujiazui";
        route.transitMap.duration = "900";
        route.transitMap.cost = "3";
        // Here walkingDistance holds an empty JSON array as a string; the second test swaps it for
        // "".
        route.transitMap.walkingDistance = "[]";
        route.transitMap.segmentList = new ArrayList<>();
        // Posted directly in setUp, so the route already exists in the backend when the
        // collections screen loads.
        api.collectionCollectlinePost(route);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    @Test
    public void openingACollectedRoute() throws Exception {
        View screen = openedDetail();
        assertTrue(JobTests.shows(screen, "People's Square"));
        assertTrue(JobTests.shows(screen, "08:30"));
    }

    /** A route kept with an empty walking distance, as an empty cost is: its detail opens, with no walk shown. */
    @Test
    public void openingACollectedRouteWithoutWalkingDistance() throws Exception {
        // The edit is made on a deep copy and written back with put, so the backend sees the
        // change only through put.
        JsonObject all = backend.get("collections/13800138000").getAsJsonObject().deepCopy();
        // Index 0 is the route posted in setUp, the only line collection for this user.
        all.getAsJsonArray("lineCollectList").get(0).getAsJsonObject().getAsJsonObject("transitMap").addProperty("walkingDistance", "");
        backend.put("collections/13800138000", all);
        View screen = openedDetail();
        assertTrue(JobTests.shows(screen, "People's Square"));
        // With no walking distance, tvStepNum is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tvStepNum).getVisibility());
    }

    /** The first collected route's detail, opened from the lines of the collections. */
    private View openedDetail() throws Exception {
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Switching to the line tab makes the list load line collections.
        collections.findViewById(R.id.rbCollectLine).performClick();
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        // Polls up to about two seconds until the first row has a tvLineName, the view of a line
        // row.
        for (int i = 0; i < 100 && !(list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvLineName) != null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.getChildAt(0);
        assertNotNull(row);
        // The click goes to the row's contentLayout, the part that opens the detail.
        row.findViewById(R.id.contentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(collections).getNextStartedActivity();
        assertEquals(CollectionLineDetailActivity.class.getName(), next.getComponent().getClassName());

        CollectionLineDetailActivity detail = Robolectric.buildActivity(CollectionLineDetailActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waits up to about two seconds for the detail to show People's Square; the screen is
        // returned either way and callers assert.
        for (int i = 0; i < 100 && !JobTests.shows(screen, "People's Square"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
