/*
 * Opens the signed-in user's feedback list against a local MetroBackend and waits for a known
 * suggestion to be listed. The token that setUp places in ACache under "AUTHTOKEN" is what signs
 * the screens in, and tearDown removes it again. The second test taps the first row and builds the
 * detail screen from the intent the list started, then waits for the reply text.
 */
package com.app.shanghai.metro.ui.suggestions;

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

/** My feedback: the signed-in user's suggestions are listed from the backend; one opens with its replies. */
@RunWith(RobolectricTestRunner.class)
public class SuggestListJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The screens read the login token from ACache under the key "AUTHTOKEN".
        ACache.get(RuntimeEnvironment.getApplication()).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    @Test
    public void listsTheUsersFeedback() throws Exception {
        Activity activity = Robolectric.buildActivity(SuggestListAct.class, new Intent()).setup().get();
        assertTrue(waitFor(activity, "The ride code took a long time"));
    }

    @Test
    public void aFeedbackOpensWithItsReply() throws Exception {
        SuggestListAct list = Robolectric.buildActivity(SuggestListAct.class, new Intent()).setup().get();
        assertTrue(waitFor(list, "The ride code took a long time"));
        // The row is tapped only after the text has appeared, so child 0 is the suggestion that
        // was loaded.
        list.mRecyclerView.getChildAt(0).performClick();
        // The intent the tap started is used to build the detail screen, so the detail gets the
        // same extras the list passed.
        Intent detail = shadowOf(list).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SuggestionDetailAct.class, detail).setup().get();
        assertTrue(waitFor(activity, "Thank you, the delay has been fixed."));
    }
}
