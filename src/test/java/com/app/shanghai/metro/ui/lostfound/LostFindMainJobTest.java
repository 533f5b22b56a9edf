/*
 * Opens the lost-and-found main screen as a signed-in user against a local backend and waits until
 * the found-item kind "Umbrellas" appears. setUp stores the backend's login token for one phone
 * number in ACache before the activity is built. tearDown stops the backend, clears the RPC base
 * URL and removes the token, so no later test inherits either.
 */
package com.app.shanghai.metro.ui.lostfound;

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

import com.app.shanghai.metro.ui.lostfound.main.LostFindMainActivity;

import java.time.Duration;

import backend.MetroBackend;

/** Lost and found: the screen lists the kinds of found things the backend holds, with their counts. */
@RunWith(RobolectricTestRunner.class)
public class LostFindMainJobTest {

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
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    @Test
    public void showsTheFoundThingsByKind() throws Exception {
        Activity activity = Robolectric.buildActivity(LostFindMainActivity.class, new Intent()).setup().get();
        // The kinds load over RPC after setup, so waitFor polls the activity's views for the text
        // instead of checking once.
        assertTrue(waitFor(activity, "Umbrellas"));
    }
}
