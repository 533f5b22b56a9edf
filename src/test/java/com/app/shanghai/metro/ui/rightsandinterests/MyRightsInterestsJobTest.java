/*
 * Checks that MyRightsInterestsActivity lists the logged-in user's unused coupons from a
 * MetroBackend. Here the login token is put straight into ACache under the key "AUTHTOKEN" instead
 * of going through AppUserInfoUitl.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import static com.app.shanghai.metro.JobTests.waitFor;
import static com.app.shanghai.metro.JobTests.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.MetroBackend;

/** My rights and interests: the unused coupons of the user are listed. */
@RunWith(RobolectricTestRunner.class)
public class MyRightsInterestsJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ACache.get(RuntimeEnvironment.getApplication()).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        // Removing the key leaves the cache without this login for later tests.
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    @Test
    public void listsTheUnusedCoupons() throws Exception {
        // An empty intent is enough, since the screen loads the user's coupons from the backend.
        Activity activity = Robolectric.buildActivity(MyRightsInterestsActivity.class, new Intent()).setup().get();
        assertTrue(waitFor(activity, "2 yuan off a ride"));
    }
}
