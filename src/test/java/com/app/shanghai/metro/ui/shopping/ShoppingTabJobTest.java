/*
 * Drives the shopping tab inside MainActivity against a local MetroBackend, signed in and placed
 * at a fixed position. shoppingTab() opens the tab and waits until its WebView has loaded the
 * backend's discovery page, and each test starts from that. The page's JavaScript bridge is
 * reached by reflection through the "__h5bridge" interface: call() sends one action and returns
 * only the answer that carries its own callback id. The tests check what reaches the page, what
 * the app starts and what it stores.
 */
package com.app.shanghai.metro.ui.shopping;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** The shopping tab: the discovery page, the discounts near one's place (taken once), the category tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShoppingTabJobTest {

    /**
     * Started fresh for each test; its baseUrl() is where both the RPC calls and the discovery
     * page point.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // The base URL is given twice, as a system property and directly to RpcService, and
        // tearDown undoes both.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        // The device stands at People's Square.
        JobTests.standAt(31.2304, 121.4737);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs before the backend stops, so no queued callback reaches a
        // closed server.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        System.clearProperty(RpcService.BASE_URL_PROPERTY);
        AppUserInfoUitl.getInstance().saveAuthToken("");
        // The location properties are cleared so the next test does not inherit the position set
        // by standAt.
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Tab index 3 is the shopping tab; the idle lets the fragment transaction finish before the
     * fragments are searched.
     */
    private ShoppingFragment shoppingTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        ShoppingFragment shopping = null;
        // If more than one ShoppingFragment is attached, the loop keeps the last one it finds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) shopping = (ShoppingFragment) f;
        }
        assertNotNull(shopping);
        WebView page = webView(shopping.flContent);
        String discovery = backend.baseUrl() + "/h5/discovery.html";
        // The wait ends only when the last URL the WebView loaded is exactly baseUrl +
        // "/h5/discovery.html".
        assertTrue(await(() -> discovery.equals(shadowOf(page).getLastLoadedUrl())));
        return shopping;
    }

    @Test
    public void theTabShowsItsPageAndTheDiscountsNearby() throws Exception {
        ShoppingFragment shopping = shoppingTab();

        // Pulling the list refreshes the discounts within 100 m of "my location".
        View list = shopping.mRecyclerView;
        shopping.mPullToRefresh.autoRefresh();
        // The refresh comes back asynchronously, so the test polls until both nearby discounts
        // show; "Harbour Grill" must stay absent because it is farther away.
        assertTrue(await(() -> shows(list, "Noodle House: 10 yuan voucher") && shows(list, "Corner Cafe: 20% off")));
        assertFalse(shows(list, "Harbour Grill"));
        assertTrue(shows(list, "My location nearby 53m"));

        // Child 1 of the list is the first discount row, and tvGetCoupon is its claim button.
        View take = shopping.mRecyclerView.getChildAt(1).findViewById(R.id.tvGetCoupon);
        take.performClick();
        assertTrue(await(() -> "Claimed".equals(ShadowToast.getTextOfLatestToast())));
        // A second claim of the same discount gives a different toast instead of a second
        // "Claimed".
        take.performClick();
        assertTrue(await(() -> "you already have this discount".equals(ShadowToast.getTextOfLatestToast())));

        // Only catering is open: another category tab says so and goes back to catering.
        shopping.mRbPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text is compared exactly, and the catering tab must be checked again after
        // the tap.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertTrue(shopping.mRbCatering.isChecked());
    }

    /** The discovery page asks to scan (AlipayJSBridge.call("startScan", cb)): the code read comes back to its callback. */
    @Test
    public void aCodeScannedFromThePageReachesThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebView page = webView(shoppingTab().flContent);
        // The bridge object registered on the WebView under "__h5bridge" is fetched from the
        // shadow and invoked by reflection, as the page itself would call it.
        Object bridge = shadowOf(page).getJavascriptInterface("__h5bridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        // setAccessible lets invoke succeed even when the bridge's class is not public.
        call.setAccessible(true);
        call.invoke(bridge, "startScan", "{}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();

        // The scan request starts the scan screen; its intent is taken here and used to build that
        // activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, started).setup().get();
        scan.etScanCode.setText("https://example.org/coupon/42");
        scan.findViewById(R.id.tvScanSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The code typed into the scan screen must come back to the page as _invokeJS with the
        // same callback id "cb1" and a JSON object holding the url.
        assertTrue(answer, answer.contains("_invokeJS(\"cb1\",{\"url\":\"https://example.org/coupon/42\"})"));
    }

    /**
     * Counter for callback ids, so that call() uses cb1, cb2, and so on, and no answer to an
     * earlier call is taken for the current one.
     */
    private int calls;

    /** What the page's AlipayJSBridge.call(action, params, cb) does: the answer to this call, or "" when none came. */
    private String call(WebView page, String action, String params) throws Exception {
        String id = "cb" + (++calls);
        Object bridge = shadowOf(page).getJavascriptInterface("__h5bridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, action, params, id);
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a missing script into the text "null", so the contains check below
        // does not throw.
        String answer = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        // If the last evaluated script does not name this call's id in quotes, the call got no
        // answer, and the result is "".
        return answer.contains("\"" + id + "\"") ? answer : "";
    }

    /** The discovery page gets the rider's token; another site's page, opened through the login action's url, does not. */
    @Test
    public void onlyTheDiscoveryPageGetsTheToken() throws Exception {
        WebView page = webView(shoppingTab().flContent);
        String token = AppUserInfoUitl.getInstance().getAuthToken();
        // On the discovery page, the answer to getToken includes the token saved in setUp.
        assertTrue(call(page, "getToken", "{}").contains(token));

        // The login action with type "url" loads that address in the same WebView, so the bridge
        // is now serving another site's page.
        call(page, "login", "{\"type\":\"url\",\"url\":\"https://example.org/offer\"}");
        assertEquals("https://example.org/offer", shadowOf(page).getLastLoadedUrl());
        // Here the answer may be "" or an answer without the token; either one passes.
        assertFalse(call(page, "getToken", "{}").contains(token));
    }

    /** The discovery page opens one of the app's screens; another site's page, opened through the login action's url, opens none. */
    @Test
    public void onlyTheDiscoveryPageOpensTheAppsScreens() throws Exception {
        WebView page = webView(shoppingTab().flContent);
        String screen = "{\"path\":\"" + InfoListAct.class.getName() + "\"}";
        call(page, "startNativePage", screen);
        // getNextStartedActivity takes the intent off the queue, so the null check below only sees
        // activities started after this point.
        assertEquals(InfoListAct.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        call(page, "login", "{\"type\":\"url\",\"url\":\"https://example.org/offer\"}");
        call(page, "startNativePage", screen);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The page keeps a value under a key of its choosing and reads it back; the tab's stored page address stays. */
    @Test
    public void thePagesStoredValueLeavesTheTabsOwn() throws Exception {
        WebView page = webView(shoppingTab().flContent);
        // The value the app stored under "foundUrl" before the page's calls, compared again at the
        // end.
        String discovery = SharePreferenceUtils.getString("foundUrl");
        // The call that carries domainValue stores the value; the call with only domainKey returns
        // it.
        call(page, "callReadWebDomainList", "{\"domainKey\":\"foundUrl\",\"domainValue\":\"https://example.org/\"}");
        assertTrue(call(page, "callSaveWebDomainList", "{\"domainKey\":\"foundUrl\"}").contains("https://example.org/"));
        // The page's value is stored separately from the app's SharePreferenceUtils entry, which
        // keeps its earlier value.
        assertEquals(discovery, SharePreferenceUtils.getString("foundUrl"));
    }

    /** The discovery page asks whether this is its first visit: yes the first time, no after. */
    @Test
    public void thePageIsToldItsFirstVisitOnce() throws Exception {
        WebView page = webView(shoppingTab().flContent);
        // The same action asked twice must answer true and then false, so the first-visit flag is
        // written by the first call.
        assertTrue(call(page, "isFirstIntoPage", "{}").contains("\"isFirst\":true"));
        assertTrue(call(page, "isFirstIntoPage", "{}").contains("\"isFirst\":false"));
    }
}
