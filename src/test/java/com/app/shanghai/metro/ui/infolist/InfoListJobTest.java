/*
 * Drives the news list against a local backend. A plain activity asks NavigateManager to start the
 * list, and InfoListAct is built from the intent that call recorded. find and await search the
 * window's view tree for text that arrives over RPC. The test checks the layout, switches kind by
 * clicking a tab, and opens an item, expecting an HtmlAct intent.
 */
package com.app.shanghai.metro.ui.infolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.h5page.HtmlAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.MetroBackend;

/** The news list: the first kind's news, another kind by its tab, and a news item opened. */
@RunWith(RobolectricTestRunner.class)
public class InfoListJobTest {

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

    /**
     * Depth-first search for a TextView whose text equals the string exactly; any view that is not
     * VISIBLE is skipped with its whole subtree, so text on hidden pages or tabs is never found.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View await(Activity activity, String text) throws InterruptedException {
        // Up to 200 rounds: each sleeps 20 ms of real time so background RPC threads can answer,
        // then advances the main looper by 100 ms to run what they posted, about 4 s of real
        // waiting at most.
        for (int i = 0; i < 200 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Searches once more after the loop, so the result is the matching view, or null if the
        // text never showed.
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void showsNewsByKindAndOpensOne() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startInfoListAct(home);
        // getNextStartedActivity returns the intent startInfoListAct recorded, so the list is
        // built from what the app itself sent.
        InfoListAct news = Robolectric.buildActivity(InfoListAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(await(news, "Line 14 opens two new stations") != null);
        // the tabs on top, the list in the pull-to-refresh
        assertEquals(0, news.mTabLayout.getTop());
        assertSame(news.mPullToRefresh, news.mRecyclerView.getParent());

        // the tabs carry the kinds' names
        assertTrue(await(news, "News") != null);
        // await returns null if the tab never shows, in which case this line throws
        // NullPointerException instead of failing an assertion.
        await(news, "Guides").performClick();
        View guide = await(news, "How to ride with a QR code");
        ((View) guide.getParent()).performClick();
        // Opening an item is seen only as the intent it starts; HtmlAct itself is never created
        // here.
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(HtmlAct.class.getName(), opened.getComponent().getClassName());
    }
}
