/*
 * Starts a local metro backend, points the RPC layer at it and fixes the device position before
 * each test. The test then opens the main activity on its first tab and waits until the arrivals
 * area lists two nearby stations. tearDown drains the main looper before it stops the backend, so
 * work still queued runs while the backend is up. It then clears the base URL and the two location
 * properties, so later tests start without them.
 */
package com.app.shanghai.metro.ui.home;

import static com.app.shanghai.metro.JobTests.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MetroBackend;

/** The home tab of a start with no rider signed in, the phone by Central Square. */
@RunWith(RobolectricTestRunner.class)
public class HomeSignedOutJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // Fixes the device position; tearDown clears the amap.location latitude and longitude
        // system properties so this position does not carry into other tests.
        JobTests.standAt(31.2304, 121.4737);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    /** The favourites' next trains answer no stations for no rider, so the nearby ones show. */
    @Test
    public void theNearbyStationsShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper after the selection lets the fragment transaction run before the
        // fragment is looked up by its tab tag.
        main.mNavigationView.setSelectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragmentNew home = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentByTag(main.mTabArray[0]);
        // The stations come back over RPC, so the check is polled with JobTests.await rather than
        // asserted once.
        assertTrue(JobTests.await(() -> shows(home.layArrive, "Central Square") && shows(home.layArrive, "Old Market")));
    }
}
