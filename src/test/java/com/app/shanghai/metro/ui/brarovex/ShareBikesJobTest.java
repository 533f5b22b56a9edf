/*
 * Follows the shared-bike shortcut through a chooser screen to the bike web page, then calls the
 * page's metro JavaScript interface as the page would. A location request is answered through
 * naLocationCallback, and a scan's typed code comes back through qrCodeCallback. A second test
 * moves the page to another site and checks that the same calls give no location callback and
 * start no screen.
 */
package com.app.shanghai.metro.ui.brarovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared bikes from the home shortcut: a bike page, its location call, and a bike code scanned for it. */
@RunWith(RobolectricTestRunner.class)
public class ShareBikesJobTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    private static Intent started(Activity from) {
        // Idles first so a start posted to the main thread is queued; returns null when nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aBikePageGetsTheLocationAndAScannedBikeCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission lets the scan screen open; standAt fixes the position reported to the
        // page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JobTests.standAt(31.2304, 121.4737);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startBraroVexTotalAct(home);
        BraroVexTotalActivity bikes = Robolectric.buildActivity(BraroVexTotalActivity.class, started(home)).setup().get();
        bikes.findViewById(R.id.tvBikeMobike).performClick();
        BraroVexActivity bikePage = Robolectric.buildActivity(BraroVexActivity.class, started(bikes)).setup().get();
        WebView page = bikePage.h5Page.getWebView().getView();
        // The bike button loads the page at MOBIKE_URL.
        assertEquals(BraroVexTotalActivity.MOBIKE_URL, shadowOf(page).getLastLoadedUrl());

        BraroVexActivity.JsInteration metro = (BraroVexActivity.JsInteration) shadowOf(page).getJavascriptInterface("metro");
        // The answer is evaluated as JavaScript on the page and holds the latitude given to
        // standAt.
        metro.getNALocation("");
        shadowOf(Looper.getMainLooper()).idle();
        String located = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(located, located.startsWith("javascript:naLocationCallback(") && located.contains("31.2304"));

        metro.scanMobikeQRCode("");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, started(bikePage)).setup().get();
        // With the code field empty, confirming keeps the scan screen open.
        scan.findViewById(R.id.tvScanSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        ((EditText) scan.findViewById(R.id.etScanCode)).setText("BIKE-0042");
        scan.findViewById(R.id.tvScanSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The typed code reaches the bike page, which evaluates qrCodeCallback with it as
        // bikeCodeResult.
        assertEquals("javascript:qrCodeCallback({\"bikeCodeResult\":\"BIKE-0042\"})", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** The bike page goes on to another site: that site's page gets no location and starts no scan. */
    @Test
    public void anotherSitesPageGetsNoLocationNorScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JobTests.standAt(31.2304, 121.4737);
        Activity bikes = Robolectric.buildActivity(BraroVexTotalActivity.class).setup().get();
        bikes.findViewById(R.id.tvBikeMobike).performClick();
        BraroVexActivity bikePage = Robolectric.buildActivity(BraroVexActivity.class, started(bikes)).setup().get();
        WebView page = bikePage.h5Page.getWebView().getView();
        // The first page's load callbacks run before the page moves to the other site.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl("https://example.org/offer");
        shadowOf(Looper.getMainLooper()).idle();

        BraroVexActivity.JsInteration metro = (BraroVexActivity.JsInteration) shadowOf(page).getJavascriptInterface("metro");
        metro.getNALocation("");
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf covers the case where no script was evaluated at all.
        assertFalse(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:naLocationCallback("));
        metro.scanMobikeQRCode("");
        // No scan screen is started for the other site.
        assertNull(started(bikePage));
    }
}
