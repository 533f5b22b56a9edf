package com.app.shanghai.metro.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import backend.MetroBackend;

/** An H5 activity page, opened as a banner opens it, calling the app through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /** What the page's AlipayJSBridge.call(action, params, cb) does: the bridge object's call. */
    private static String call(WebView page, String action, String params) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("__h5bridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, action, params, "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The banner's page, served by the backend, opened as the banner opens it. */
    private H5ActivitiesActivity bannerPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startH5PageAct(home, "", backend.baseUrl() + "/page/night-trains.html");
        Intent intent = shadowOf(home).getNextStartedActivity();
        H5ActivitiesActivity screen = Robolectric.buildActivity(H5ActivitiesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void thePageAsksTheAppThroughItsBridge() throws Exception {
        H5ActivitiesActivity screen = bannerPage();
        WebView page = screen.h5Page.getWebView().getView();
        assertEquals(backend.baseUrl() + "/page/night-trains.html", shadowOf(page).getLastLoadedUrl());

        assertTrue(call(page, "getToken", "{}").contains(AppUserInfoUitl.getInstance().getAuthToken()));
        assertTrue(call(page, "isLogin", "{}").contains("\"isLogin\":true"));

        call(page, "startNativePage", "{\"path\":\"" + InfoListAct.class.getName() + "\"}");
        assertEquals(InfoListAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        call(page, "closePage", "{}");
        assertTrue(screen.isFinishing());
        assertEquals(H5ActivitiesActivity.H5RESULT, shadowOf(screen).getResultCode());
    }

    /** The page follows a link to another site: that site's page gets no token. */
    @Test
    public void anotherSitesPageGetsNoToken() throws Exception {
        WebView page = bannerPage().h5Page.getWebView().getView();
        page.loadUrl("https://example.org/offer");
        assertFalse(String.valueOf(call(page, "getToken", "{}")).contains(AppUserInfoUitl.getInstance().getAuthToken()));
    }

    /** The page follows a link to another site: that site's page opens none of the app's screens. */
    @Test
    public void anotherSitesPageOpensNoScreen() throws Exception {
        H5ActivitiesActivity screen = bannerPage();
        WebView page = screen.h5Page.getWebView().getView();
        page.loadUrl("https://example.org/offer");
        call(page, "startNativePage", "{\"path\":\"" + InfoListAct.class.getName() + "\"}");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The page's Alipay checkout pays its order through Alipay alone: its answer comes, and no CCB payment beside it. */
    @Test
    public void theAlipayCheckoutPaysThroughAlipayAlone() throws Exception {
        WebView page = bannerPage().h5Page.getWebView().getView();
        call(page, "alipayChecksStand", "{\"orderInfo\":\"app_id=metro-app&method=alipay.trade.app.pay\"}");
        assertTrue(JobTests.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("\"resultStatus\":\"6001\"")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The page keeps a value (its list of domains) and reads it back. */
    @Test
    public void thePageKeepsAValueAndReadsItBack() throws Exception {
        WebView page = bannerPage().h5Page.getWebView().getView();
        call(page, "callReadWebDomainList", "{\"domainKey\":\"domains\",\"domainValue\":\"m.example.org\"}");
        assertTrue(call(page, "callSaveWebDomainList", "{\"domainKey\":\"domains\"}").contains("m.example.org"));
    }

    /** The page pays through UnionPay (phonePay): the pay screen's answer comes back to the page. */
    @Test
    public void thePhonePayAnswerReachesThePage() throws Exception {
        H5ActivitiesActivity screen = bannerPage();
        WebView page = screen.h5Page.getWebView().getView();
        call(page, "phonePay", "{\"tn\":\"201912310001\",\"mode\":\"01\"}");
        Intent toPay = shadowOf(screen).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        shadowOf(screen).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("\"result\":\"fail\""));
    }

    /** A screen that the page opened comes back with a bare result (no extras): the page stays. */
    @Test
    public void aResultWithoutExtrasLeavesThePageOpen() throws Exception {
        H5ActivitiesActivity screen = bannerPage();
        call(screen.h5Page.getWebView().getView(), "phonePay", "{\"tn\":\"201912310001\",\"mode\":\"01\"}");
        Intent toPay = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(toPay, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    /** The page asks whether this is its first visit: yes the first time, no after. */
    @Test
    public void thePageIsToldItsFirstVisitOnce() throws Exception {
        WebView page = bannerPage().h5Page.getWebView().getView();
        assertTrue(call(page, "isFirstIntoPage", "{}").contains("\"isFirst\":true"));
        assertTrue(call(page, "isFirstIntoPage", "{}").contains("\"isFirst\":false"));
    }
}
