/*
 * Checks the JavaScript bridge of the Guangzhou SDK's browser page. Each test starts a local
 * MetroBackend and points metro.backend.url at it. The test initialises GZQRLib on a bare activity
 * and opens the help link through GzPresenter. It then builds a BrowserActivity from the intent
 * the host started and checks the bridge's reads and writes before and after navigating away.
 */
package com.melrerex.gzmetrolite.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.GzPresenter;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.MetroBackend;
import com.app.shanghai.metro.JobTests;

/** The Guangzhou SDK's help page (open_hyper_link): its page keeps values in the SDK's cache through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Started on a free port for each test and stopped in tearDown.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty("metro.backend.url", backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("metro.backend.url");
    }

    @Test
    public void onlyTheSdkServersPagesUseItsCache() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> started = new AtomicReference<>();
        // The last argument receives GZQRLib's start result, and settle polls until it is
        // non-null. The settle outcome is not asserted, so a slow start surfaces only in later
        // assertions.
        GZQRLib.init(host, "partner", "app", "secret", "13800138000", "u1", null, 1, started::set);
        JobTests.settle(() -> started.get() != null);
        Map<String, Object> params = new HashMap<>();
        params.put("url", "H5_HELP_URL");
        GzPresenter.with(host).call(GzApi.OPEN_HYPER_LINK, params, null);
        // The help page's intent is taken from what the host activity started and used to build
        // the real BrowserActivity.
        Intent help = shadowOf(host).getNextStartedActivity();
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, help).setup().get();
        WebView webView = BrowserActivity.getWebView(page);
        ShadowWebView web = shadowOf(webView);
        assertEquals(backend.baseUrl() + "/gzmetro/h5/help", web.getLastLoadedUrl());
        BrowserActivity.JsBridge bridge = (BrowserActivity.JsBridge) web.getJavascriptInterface("metro");

        // The bridge takes a JSON object with key and value and stores the value in the SDK cache
        // under that key.
        bridge.appSetLocalValue("{\"key\":\"help_read\",\"value\":\"1\"}");
        assertEquals("1", bridge.appGetLocalValue("help_read"));

        // A link of the page leads to another site, whose page gets none of them.
        web.performSuccessfulPageLoadClientCallbacks();
        // Navigates off the SDK server's pages; idling the main looper lets the load be processed.
        webView.loadUrl("https://www.example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bridge.appGetLocalValue("help_read"));
        bridge.appSetLocalValue("{\"key\":\"help_read\",\"value\":\"2\"}");
        // Reading the cache directly shows that the write made from the other site was dropped and
        // the earlier "1" kept.
        assertEquals("1", CacheUtils.with(page).get("help_read"));
    }
}
