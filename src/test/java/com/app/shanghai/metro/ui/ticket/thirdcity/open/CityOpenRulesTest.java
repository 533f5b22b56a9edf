/*
 * These tests follow the app's navigation to a city's open screen under Robolectric, against a
 * local MetroBackend that each test starts and stops. Before each test, the RPC base URL points at
 * that backend and an auth token for a fixed phone number is saved. Each test starts navigation
 * from a plain host activity, and the started helper builds whatever activity the host launched,
 * so a chain of launches can be followed one hop at a time. The assertions check which fragment
 * fills R.id.containerLayout, whether the launched screen is already finishing, the latest toast,
 * and that a recreated open screen keeps its texts.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.dalian.DaLianOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou.WenZhouOpenFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/**
 * Which screen a city's merchant number leads to: the open screen takes the merchant or its bare
 * number; a number no city has, and a city without pay settings here, close their screen saying so.
 */
@RunWith(RobolectricTestRunner.class)
public class CityOpenRulesTest {

    /**
     * Created fresh in setUp and stopped in tearDown, so no two tests share a server or its stored
     * data.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // The base URL is read back from this backend instance rather than fixed, so every RPC
        // made by the screens under test reaches it; this must happen before any screen is built.
        RpcService.setBaseUrl(backend.baseUrl());
        // Saving the token returned by backend.login makes the screens treat the app as signed in
        // for that number.
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        // The shared AppUserInfoUitl instance outlives the test, so the token is emptied here;
        // otherwise the next test would start signed in.
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    /**
     * Consumes the host's next started intent, so a second call returns the launch after it. It
     * loads the class named in the intent's component and builds that activity with the same
     * intent, which fails if the host started nothing.
     */
    private static Activity started(Activity host) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so any finish or onward launch the screen makes
        // on opening has already happened when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void aBareMerchantNumberOpensItsCity() throws Exception {
        // A bare Activity is enough as host because only the intent it is asked to start is
        // inspected.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the Wenzhou city code string is passed, with no merchant object, which is the
        // bare-number case.
        NavigateManager.startThridCityCommonRidingAct(host, CityCode.CityCodeWz.getCityCode());
        FragmentActivity screen = (FragmentActivity) started(host);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof WenZhouOpenFragment);
    }

    @Test
    public void aCityWithoutItsScreenClosesSayingSo() throws Exception {
        String unknown = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.cities_open_unknown);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "999999" is used as a code that no city carries.
        NavigateManager.startThridCityCommonRidingAct(host, "999999");
        // The launched screen is already finishing after setup, so it closes itself while opening.
        assertTrue(started(host).isFinishing());
        // The toast must match the resource text read above, so changing the string in resources
        // does not break the test.
        assertEquals(unknown, ShadowToast.getTextOfLatestToast());
    }

    /** Dalian's pay settings are its UnionPay account: they lead to its open screen. */
    @Test
    public void dalianPaySettingsLeadToItsOpenScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrMarchant dalian = new QrMarchant();
        dalian.merchantId = CityCode.CityCodeDl.getCityCode();
        // The pay settings list is the first hop; the assertions below expect it to finish at once
        // and start the open screen as a second hop.
        NavigateManager.startPaySetListOther(host, dalian);
        Activity settings = started(host);
        assertTrue(settings.isFinishing());
        // Calling started on the settings activity follows the launch that the settings screen
        // made itself, not the host's.
        FragmentActivity screen = (FragmentActivity) started(settings);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof DaLianOpenFragment);
    }

    /** The system recreates the open screen (the phone turned): the city's page comes back as it was. */
    @Test
    public void theOpenScreenKeepsItsCityWhenRecreated() throws Exception {
        // Hangzhou, Ningbo, Lanzhou, Xuzhou, an interconnected city, a city inside Alipay
        String[][] cities = {{"330100", "HZ0001"}, {"330200", "NB0001"}, {"620100", "LZ0001"}, {"320300", "XZ0001"}, {"999998", "WZ0001"}, {"999997", "HZ0001"}};
        // In each row, the first value is the merchant id and the second serves as both orgID and
        // merchantName, so a failure message names the city by its org id.
        for (String[] city : cities) {
            QrMarchant merchant = new QrMarchant();
            merchant.merchantId = city[0];
            merchant.orgID = city[1];
            merchant.merchantName = city[1];
            merchant.isInterconnection = true;
            // Only the row with id "999997" is marked as inside Alipay; every row is marked
            // interconnected.
            merchant.isAlipayInsde = city[0].equals("999997");
            // The intent is built by hand with the merchant under PARCELABLE_EXTRA_KEY, so the
            // open screen is reached without going through NavigateManager.
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ThirdCityCommonOpenActivity.class)
                    .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, merchant);
            ActivityController<ThirdCityCommonOpenActivity> screen = Robolectric.buildActivity(ThirdCityCommonOpenActivity.class, intent).setup();
            // the city's announcement shown
            JobTests.settle(() -> shadowOf((WebView) screen.get().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
            // A new list for each city; whatever JobTests collects into it is printed beside that
            // city's org id if the check fails.
            List<String> after = new ArrayList<>();
            assertTrue(city[1] + " " + after, JobTests.keepsItsTextsWhenRecreated(screen, after));
        }
    }
}
