/*
 * Opens the message groups screen as a signed-in user against a local backend, with the login
 * token put in ACache before each test and removed after. One test waits for a group's latest
 * message text. The other waits for the groups, taps the first row of rvMessageGroup, and builds
 * MessageListActivity from the intent that tap started. It then checks that the HTML message body
 * shows as text without its markup.
 */
package com.app.shanghai.metro.ui.messagetotal;

import static com.app.shanghai.metro.JobTests.waitFor;
import static com.app.shanghai.metro.JobTests.shows;
import static org.junit.Assert.assertFalse;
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

import com.app.shanghai.metro.ui.messagetotal.messagelist.MessageListActivity;

import java.time.Duration;

import backend.MetroBackend;

/** Messages: each message group shows its latest message; a group opens with all of its messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTotalJobTest {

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
    public void showsTheLatestMessageOfEachGroup() throws Exception {
        Activity activity = Robolectric.buildActivity(MessageTotalActivity.class, new Intent()).setup().get();
        // The groups arrive over RPC after setup, so waitFor polls the activity's views for the
        // text.
        assertTrue(waitFor(activity, "Your trip was charged"));
    }

    @Test
    public void aGroupOpensWithAllItsMessages() throws Exception {
        MessageTotalActivity groups = Robolectric.buildActivity(MessageTotalActivity.class, new Intent()).setup().get();
        // Waiting for a group's text ensures rows are laid out before getChildAt(0) is used;
        // before that it would return null.
        assertTrue(waitFor(groups, "New version"));
        groups.rvMessageGroup.getChildAt(0).performClick();
        // The list screen is built from the intent the tap started, carrying whatever the app put
        // in it to name the group.
        Intent list = shadowOf(groups).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MessageListActivity.class, list).setup().get();
        assertTrue(waitFor(activity, "Welcome"));
        // a message's text is HTML: shown styled, without its tags
        assertTrue(shows(activity.getWindow().getDecorView(), "Thanks for riding with us."));
        // Finding no literal "<p>" on screen shows the body was rendered rather than set as plain
        // text.
        assertFalse(shows(activity.getWindow().getDecorView(), "<p>"));
    }
}
