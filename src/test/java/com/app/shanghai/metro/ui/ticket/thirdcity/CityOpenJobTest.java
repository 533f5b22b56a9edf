/*
 * Runs each city's open flow as a rider would. A throwaway host activity asks NavigateManager for
 * the city's open screen, and started() builds whatever activity the last intent names and keeps
 * its controller. openScreen waits until the channel list holds the expected count and lays it
 * out. Tests then tap a row, accept the agreement through confirm, which hands the agreement
 * screen's result back with receiveResult, and use JobTests.settle to wait until the screen
 * finishes, shows its success layout or starts a pay app. Keys put into the backend set what the
 * rider has signed, and keys read back show what the app sent.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing.BeiJingOpenFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jdpaysdk.author.AuthorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.MetroBackend;

/**
 * Opening riding in another city from its open screen, as the city list starts it: the rider picks
 * a pay channel, confirms the agreement, and the channel the rider has signed opens the city; a
 * channel the pay app still has to sign leaves it unopened (payment answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CityOpenJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // A test that ends right after a bound click leaves ButterKnife's clicks off: on again.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it with a null receiver affects every debouncing
        // listener in the process.
        enabled.setBoolean(null, true);
        backend = MetroBackend.start(0);
        // The base URL goes both to the system property and to RpcService, so code that reads
        // either one reaches this test's backend.
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
    }

    @After
    public void tearDown() {
        // Signing out here means clearing the stored auth token.
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    /** The screen last started, to pause and resume it as the rider leaves for a pay app and returns. */
    private ActivityController<? extends Activity> lastStarted;

    /**
     * Builds and sets up the activity that from last started, loading its class by the component
     * name. Only explicit intents work, because getComponent is null for any other intent. Each
     * call replaces lastStarted, so a caller that still needs an earlier screen's controller
     * copies it first.
     */
    private Activity started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        lastStarted = Robolectric.buildActivity(cls, intent).setup();
        return lastStarted.get();
    }

    /** The city's open screen as the city list starts it, its channels listed and laid out. */
    private FragmentActivity openScreen(String merchantId, String orgID, int channels) throws Exception {
        QrMarchant city = new QrMarchant();
        city.merchantId = merchantId;
        city.orgID = orgID;
        return openScreen(city, channels);
    }

    private FragmentActivity openScreen(QrMarchant city, int channels) throws Exception {
        String orgID = city.orgID;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startThridCityCommonRidingAct(host, city);
        FragmentActivity screen = (FragmentActivity) started(host);
        // started() has just stored this screen's controller. It is put back before returning so
        // the caller's next read of lastStarted pauses and resumes this screen.
        ActivityController<? extends Activity> controller = lastStarted;
        if (orgID != null) {
            // An interconnected city: the rider reads its announcement and registers first.
            screen.findViewById(R.id.tvSure).performClick();
        }
        RecyclerView list = screen.findViewById(R.id.recyOpenList);
        // Waits until the channel request has filled the list. Measuring and laying it out at 720
        // by 1280 then creates the rows as children, which getChildAt needs.
        JobTests.settle(() -> list.getAdapter().getItemCount() == channels);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        lastStarted = controller;
        return screen;
    }

    /** The rider taps the first channel and confirms the agreement. */
    private void confirmFirstChannel(FragmentActivity screen) throws Exception {
        confirmChannel(screen, 0);
    }

    /**
     * channel is the row's index among the list's laid-out children.
     */
    private void confirmChannel(FragmentActivity screen, int channel) throws Exception {
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(channel).performClick();
        confirm(screen);
    }

    /** The rider confirms the agreement the open screen shows: its result reaches the open screen. */
    private void confirm(FragmentActivity screen) throws Exception {
        // The agreement screen starts asynchronously, after a tap, or by itself on a screen with a
        // single channel, so this waits until its intent appears.
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ThirdCityCommonOpenSureActivity sure = Robolectric.buildActivity(ThirdCityCommonOpenSureActivity.class, intent).setup().get();
        sure.mCbContract.setChecked(true);
        sure.findViewById(R.id.tvSure).performClick();
        // Activities built separately are not linked, so the agreement screen's result code and
        // intent are handed over by hand. receiveResult calls the open screen's onActivityResult
        // for the request that started that intent.
        shadowOf(screen).receiveResult(intent, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
    }

    @Test
    public void tianjinOpensWithTheChannelTheRiderSigns() throws Exception {
        // Tianjin lists three channels and shows no announcement, so orgID is null.
        FragmentActivity screen = openScreen(CityCode.CityCodeTj.getCityCode(), null, 3);
        confirmFirstChannel(screen);
        // Waits for the payment key the app stores for the rider, then for the success layout.
        JobTests.settle(() -> backend.get("tj.payment.13800138000") != null);
        JobTests.settle(() -> screen.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.successLayout).getVisibility());
        assertEquals("102", backend.get("tj.payment.13800138000").getAsString());
        // Runs any main-looper work still queued, so nothing is left pending when tearDown stops
        // the backend.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedChannelOpensWenzhouXiamenAndQingdao() throws Exception {
        for (CityCode city : new CityCode[]{CityCode.CityCodeWz, CityCode.CityCodeXm, CityCode.CityCodeQd}) {
            // Marks the rider as signed in this city before its screen opens, so confirming the
            // first of its two channels should finish the screen with RESULT_OK.
            backend.put("city.signed.13800138000." + city.getCityCode() + ".1", new JsonPrimitive(true));
            FragmentActivity screen = openScreen(city.getCityCode(), null, 2);
            confirmFirstChannel(screen);
            JobTests.settle(screen::isFinishing);
            // city.name() labels a failure with the city that failed inside the loop.
            assertEquals(city.name(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUnionPayAccountOpensWuxiChangzhouSuzhouAndDalian() throws Exception {
        // A single flag for the rider's UnionPay account covers all four cities.
        backend.put("union.account.13800138000", new JsonPrimitive(true));
        for (CityCode city : new CityCode[]{CityCode.CityCodeWx, CityCode.CityCodeCz, CityCode.CityCodeSz, CityCode.CityCodeDl}) {
            FragmentActivity screen = openScreen(city.getCityCode(), null, 1);
            // No row is tapped, because a screen with a single channel starts the agreement by
            // itself; confirm waits for that start.
            confirm(screen);
            JobTests.settle(screen::isFinishing);
            assertEquals(city.name(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Finishing is not enough: each city must also leave its own informed key in the
            // backend.
            assertNotNull(city.name(), backend.get("city.informed.13800138000." + city.getCityCode()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chongqingOpensWhenTheRiderReturnsFromSigning() throws Exception {
        FragmentActivity screen = openScreen(CityCode.CityCodeCq.getCityCode(), null, 3);
        ActivityController<? extends Activity> controller = lastStarted;
        // Index 2 is Chongqing's third channel.
        confirmChannel(screen, 2);
        // The rider comes back to the screen (again, until the signing's answer has come).
        JobTests.settle(() -> {
            // Each poll pauses and resumes the screen, as a rider returning from the pay app
            // would. This goes on until one resume finds the signing answered and the screen
            // finishes.
            controller.pause().resume();
            return screen.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("unionmetropay", backend.get("cq.payment.13800138000").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hefeiOpensWhenTheRiderReturnsFromSigningInThePayApp() throws Exception {
        FragmentActivity screen = openScreen(CityCode.CityCodeHf.getCityCode(), null, 2);
        ActivityController<? extends Activity> controller = lastStarted;
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
        // Sent to the pay app to sign (not installed here: the rider is told to install it); unsigned, unopened.
        String install = screen.getString(R.string.load_alipay_app);
        // The install prompt is a dialog, and its window's views are searched for the
        // load_alipay_app text.
        JobTests.settle(() -> ShadowDialog.getLatestDialog() != null && JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), install));
        assertTrue(JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), install));
        assertFalse(screen.isFinishing());

        // The pay app signed the channel: back on the screen, the city opens.
        backend.put("city.signed.13800138000.340100.1", new JsonPrimitive(true));
        // The resume is what makes the screen check the signing again, now that the backend
        // reports it signed.
        controller.pause().resume();
        JobTests.settle(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hangzhouAndNingboRegisterAndSendTheChannelToSign() throws Exception {
        // Each row holds the city code, its orgID and the expected channel count as text. The
        // non-null orgID makes openScreen accept the announcement first.
        String[][] cities = {{CityCode.CityCodeHz.getCityCode(), "HZ0001", "2"}, {CityCode.CityCodeNb.getCityCode(), "NB0001", "1"}};
        for (String[] city : cities) {
            FragmentActivity screen = openScreen(city[0], city[1], Integer.parseInt(city[2]));
            ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
            JobTests.settle(() -> "signing".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("signing", ShadowToast.getTextOfLatestToast());
            assertEquals(false, screen.isFinishing());
            // Cleared so that the next city's wait cannot match this city's toast.
            ShadowToast.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anInterconnectedCityOpensOnceItsChannelIsContracted() throws Exception {
        // Xuzhou, as the switch-city dialog lists the interconnected cities.
        QrMarchant xuzhou = new QrMarchant();
        xuzhou.merchantId = "XZ0001";
        xuzhou.orgID = "XZ0001";
        // isInterconnection marks Xuzhou as an interconnected city, and its non-null orgID makes
        // openScreen accept the announcement.
        xuzhou.isInterconnection = true;
        FragmentActivity screen = openScreen(xuzhou, 2);
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
        // Tapping the first channel opens the city with no agreement screen in between.
        JobTests.settle(() -> screen.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.successLayout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedChannelOpensBeijing() throws Exception {
        // The rider signed Alipay's agreement and opened the ride code on it (the pay app tells no stand-in).
        JsonObject signed = new JsonObject();
        // The rider's Beijing pay-channel map, in the form the backend returns it.
        signed.addProperty("31", "1");
        backend.put("subwaycode/paychannel/bj-13800138000", signed);
        BeiJingOpenFragment open = beijingConfirmsAlipay();
        JobTests.settle(() -> open.recyOpenList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, open.successLayout.getVisibility());
        // String.valueOf on the stored JsonPrimitive gives its JSON form with the quotes included,
        // so a stored 31 reads as "31" in quotes.
        assertEquals("\"31\"", String.valueOf(backend.get("bj.payment.13800138000")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A rider without a Beijing agreement signs Alipay's in Alipay, with the signing order Beijing's server made. */
    @Test
    public void aNewRiderSignsBeijingsAlipayAgreementInAlipay() throws Exception {
        FragmentActivity screen = (FragmentActivity) beijingConfirmsAlipay().getActivity();
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Uri signing = shadowOf(screen).getNextStartedActivity().getData();
        // The signing goes to Alipay as an alipays: link. Its sign_params carry the agreement
        // number made by Beijing's server, which starts with BJ.
        assertEquals("alipays", signing.getScheme());
        assertTrue(signing.getQueryParameter("sign_params"), signing.getQueryParameter("sign_params").startsWith("external_agreement_no=BJ"));
        // The screen goes, as the rider leaves it: its channel, still to sign, hears no later test's agreement.
        beijingScreen.pause().stop().destroy();
    }

    /**
     * Controller of the Beijing screen that beijingConfirmsAlipay opened. It is kept apart because
     * started() for the agreement screen replaces lastStarted.
     */
    private ActivityController<? extends Activity> beijingScreen;

    /** Beijing's open screen as the city list starts it, its three channels listed; the rider confirms the Alipay one. */
    private BeiJingOpenFragment beijingConfirmsAlipay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrMarchant beijing = new QrMarchant();
        beijing.merchantId = CityCode.CityCodeBj.getCityCode();
        NavigateManager.startThridCityCommonRidingAct(host, beijing);
        FragmentActivity screen = (FragmentActivity) started(host);
        beijingScreen = lastStarted;
        // Beijing's open screen hosts BeiJingOpenFragment in containerLayout, and the list and
        // success views belong to that fragment.
        BeiJingOpenFragment open = (BeiJingOpenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertNotNull(open);
        JobTests.settle(() -> open.recyOpenList.getAdapter().getItemCount() == 3);
        open.recyOpenList.measure(0, 0);
        open.recyOpenList.layout(0, 0, 720, 1280);
        open.recyOpenList.getChildAt(0).performClick();
        // The agreement screen is built through started(), which moves lastStarted to it. No
        // result is handed back to the open screen here.
        Activity sure = started(screen);
        ((CheckBox) sure.findViewById(R.id.cbContract)).setChecked(true);
        sure.findViewById(R.id.tvSure).performClick();
        return open;
    }

    /** Alipay is installed: a rider who signs is sent there. */
    private static void alipayInstalled() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
    }

    @Test
    public void qingdaosUnsignedAlipayChannelIsSignedInAlipay() throws Exception {
        alipayInstalled();
        FragmentActivity screen = openScreen(CityCode.CityCodeQd.getCityCode(), null, 2);
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Uri signing = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("alipays", signing.getScheme());
        // Qingdao's link puts its merchant id first in sign_params.
        assertTrue(signing.getQueryParameter("sign_params"), signing.getQueryParameter("sign_params").startsWith("merchantId=qingdao_metro&"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guangzhouOpensOnceTheRiderSignsTheChannelInAlipay() throws Exception {
        alipayInstalled();
        FragmentActivity screen = openScreen(CityCode.CityCodeGz.getCityCode(), null, 2);
        // Copied here because started() below moves lastStarted to the agreement screen.
        ActivityController<? extends Activity> controller = lastStarted;
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity sure = started(screen);
        ((CheckBox) sure.findViewById(R.id.cbContract)).setChecked(true);
        sure.findViewById(R.id.tvSure).performClick();
        // After the agreement, the next screen started is the Alipay link.
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("alipays", shadowOf(screen).getNextStartedActivity().getData().getScheme());

        // Back unsigned (payment answers unpaid): not opened; signed in Alipay: opened.
        controller.pause().resume();
        // settle gives the resumed screen time to act. With the channel still unsigned, the
        // assertion after it expects the success layout to stay GONE.
        JobTests.settle(() -> screen.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.successLayout).getVisibility());
        // The backend now reports the channel signed, so the next resume opens the city.
        backend.put("city.signed.13800138000.440100.1", new JsonPrimitive(true));
        controller.pause().resume();
        JobTests.settle(() -> screen.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.successLayout).getVisibility());
        assertEquals("metropay", backend.get("gz.payment.13800138000").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Guangzhou's server turns its SDK's start away: the loading goes, the reason shows. */
    @Test
    public void guangzhouSaysWhyItsSdkDidNotStart() throws Exception {
        // Answers the SDK workspace request with HTTP 200 and a body whose code is SYSTEM_BUSY.
        // The length in the headers is the UTF-8 byte count, and close ends the exchange.
        backend.route("/gzmetro/sdk/workspace", ex -> {
            byte[] busy = "{\"code\":\"SYSTEM_BUSY\",\"msg\":\"busy\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, busy.length);
            ex.getResponseBody().write(busy);
            ex.close();
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrMarchant guangzhou = new QrMarchant();
        guangzhou.merchantId = CityCode.CityCodeGz.getCityCode();
        NavigateManager.startThridCityCommonRidingAct(host, guangzhou);
        Activity screen = started(host);
        // The body's msg field, busy, is what the toast shows.
        JobTests.settle(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.core_loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wenzhou's and Qingdao's server turn the check of a tapped channel's signing away: the loading goes, the reason shows. */
    @Test
    public void aRefusedSignCheckEndsTheLoadingInWenzhouAndQingdao() throws Exception {
        // Every getPaySignState call now fails with a Refusal carrying 5001 and busy.
        backend.register("com.bangdao.metro.travel.interConnect.getPaySignState", call -> {
            throw new MetroBackend.Refusal("5001", "busy");
        });
        for (CityCode city : new CityCode[]{CityCode.CityCodeWz, CityCode.CityCodeQd}) {
            FragmentActivity screen = openScreen(city.getCityCode(), null, 2);
            // Reset after the screen opens, so only a toast from the tapped channel's check can
            // end the wait.
            ShadowToast.reset();
            ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
            JobTests.settle(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(city.name(), "busy", ShadowToast.getTextOfLatestToast());
            assertEquals(city.name(), View.GONE, screen.findViewById(R.id.core_loading).getVisibility());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnsignedXiamenChannelGoesOnToSigningAtJd() throws Exception {
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        // Installs a package with that name in this test's package manager, so the app finds it
        // present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(jd);
        FragmentActivity screen = openScreen(CityCode.CityCodeXm.getCityCode(), null, 2);
        ((RecyclerView) screen.findViewById(R.id.recyOpenList)).getChildAt(0).performClick();
        JobTests.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent signing = shadowOf(screen).getNextStartedActivity();
        // The signing intent names AuthorActivity and asks for OPEN_ACCOUNT, and the open screen
        // stays up while it runs.
        assertEquals(AuthorActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("OPEN_ACCOUNT", signing.getStringExtra("bizType"));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
