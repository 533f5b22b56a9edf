package com.app.shanghai.metro.ui.enterpassage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.MetroBackend;

/** A station's entrances and exits as its details page opens them: each with the places around it, those with places first. */
@RunWith(RobolectricTestRunner.class)
public class EnterPassageJobTest {
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    @Test
    public void theDetailsPageOpensTheEntrancesWithThePlacesAroundThem() throws Exception {
        Station station = new Station();
        station.stName = "University";
        StationDetailsActivity details = Robolectric.buildActivity(StationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class)
                        .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, station)).setup().get();
        details.findViewById(R.id.tvEnterPassage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EnterPassageInfoAct screen = Robolectric.buildActivity(EnterPassageInfoAct.class, shadowOf(details).getNextStartedActivity()).setup().get();

        assertTrue(JobTests.await(() -> screen.mRecyclerView.getAdapter().getItemCount() == 3));
        screen.mRecyclerView.measure(0, 0);
        screen.mRecyclerView.layout(0, 0, 720, 1280);
        assertTrue(JobTests.shows(screen.mRecyclerView.getChildAt(0), "University Library"));
        assertTrue(JobTests.shows(screen.mRecyclerView.getChildAt(1), "Student Centre"));
        assertEquals("University Station Exit 6", ((TextView) screen.mRecyclerView.getChildAt(2).findViewById(R.id.tvEntranceName)).getText().toString());
        assertEquals("", ((TextView) screen.mRecyclerView.getChildAt(2).findViewById(R.id.tvEntrancePlaces)).getText().toString());
    }
}
