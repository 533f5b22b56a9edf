/*
 * Switches MainActivity's ticket tab from city to city through onChangeTicketFragment and checks
 * the page each city gets, against a local MetroBackend. ticketFragment finds the visible page,
 * and codeImage and showsCode look through the image loader's cross-fade for a bitmap on
 * imgScanCode. city builds the QrMarchant that a switch takes. Keys put into the backend set what
 * the rider has opened, registered or signed, while route and register replace single answers.
 * JobTests.settle or await then wait for the page to catch up. Tests that give Alipay's inside
 * service a result clear it in finally.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.payset.other.PaySetOpenListActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouOutSuccessActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity.AliPayInsdeTicketFragment;
import com.app.shanghai.metro.ui.mine.wallet.othercity.MyWalletOtherCityAct;
import com.app.shanghai.metro.ui.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.nanjing.NanJingTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.QingDaoTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.xiamen.XiaMenTicketFragment;
import com.torderix.yisdk.BwtSYXSdk;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.alipay.android.phone.inside.api.model.buscode.BusGenModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.ResultCode;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.MetroBackend;

/**
 * The ticket tab after the rider switches city (MainActivity.onChangeTicketFragment, as the switch
 * dialog and the city list do): each city's own fragment shows the ride code its backend or code
 * module issues, and a city the rider hasn't opened says so. The phone's Bluetooth is on (Xiamen's
 * gates read the code's phone over it).
 */
@RunWith(RobolectricTestRunner.class)
public class CityTicketTabJobTest {

    private static final String MOBILE = "13800138000";
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        // DebouncingOnClickListener keeps a static enabled flag that a click clears and a posted
        // task sets again. Forcing it true stops this test's clicks from being swallowed after an
        // earlier test's click.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        // The shadow adapter is set on and enabled, and the BLE feature is declared, before any
        // page checks them.
        BluetoothAdapter bluetooth = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(bluetooth).setState(BluetoothAdapter.STATE_ON);
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        backend = MetroBackend.start(0);
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        // Signs this rider in against the backend, whose keys below are all built from MOBILE.
        JobTests.signIn(backend, MOBILE);
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    /**
     * Returns the last fragment in the manager's list that is added, not hidden and has a view, or
     * null if there is none. Hidden pages of earlier cities are skipped, and a later match
     * overwrites an earlier one.
     */
    private static Fragment ticketFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) shown = f;
        }
        return shown;
    }

    /** The code image shown, past the cross-fade the image loader draws it in with. */
    private static Drawable codeImage(Fragment fragment) {
        Drawable shown = ((ImageView) fragment.getView().findViewById(R.id.imgScanCode)).getDrawable();
        // A cross-fade holds the old image as layer 0 and the new one as layer 1. getCurrent then
        // resolves a state or level drawable to the one being drawn, and a null drawable gives
        // null.
        shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
        return shown == null ? null : shown.getCurrent();
    }

    private static boolean showsCode(Fragment f) {
        // A code drawn directly gives a BitmapDrawable and one loaded through Glide gives a
        // GlideBitmapDrawable. A missing fragment or view counts as no code.
        return f != null && f.getView() != null
                && (codeImage(f) instanceof BitmapDrawable || codeImage(f) instanceof GlideBitmapDrawable);
    }

    private static QrMarchant city(CityCode code) {
        // The merchant id is the city's code and the name is the enum constant's name, with state
        // set true.
        QrMarchant city = new QrMarchant();
        city.merchantId = code.getCityCode();
        city.cityName = code.name();
        city.state = true;
        return city;
    }

    @Test
    public void eachOpenedCityShowsItsRideCode() throws Exception {
        CityCode[] cities = {CityCode.CityCodeBj, CityCode.CityCodeHf, CityCode.CityCodeGz, CityCode.CityCodeWx,
                CityCode.CityCodeCz, CityCode.CityCodeSz, CityCode.CityCodeDl, CityCode.CityCodeXm, CityCode.CityCodeCq};
        for (CityCode code : cities) {
            // Every city is opened before MainActivity is built, so a single activity switches
            // through all nine.
            backend.put("city.opened." + MOBILE + "." + code.getCityCode(), new JsonPrimitive(""));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (CityCode code : cities) {
            activity.onChangeTicketFragment(city(code));
            JobTests.settle(() -> showsCode(ticketFragment(activity)));
            Fragment shown = ticketFragment(activity);
            // The switch stores the city's code as the current QR type.
            assertEquals(code.getCityCode(), AppUserInfoUitl.getInstance().getCurrentQrType());
            // The page must come from a city package under thirdcity.
            assertTrue(code + " " + shown, shown.getClass().getPackage().getName().startsWith("com.app.shanghai.metro.ui.ticket.thirdcity."));
            assertTrue(code.name(), showsCode(shown));
            // no notice: its button, which taps while empty, is not on the page
            assertFalse(code.name(), shown.getView().findViewById(R.id.tvNoticeHandle).isShown());
        }
    }

    @Test
    public void aCityNotOpenedSaysSo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeTj));
        JobTests.settle(() -> {
            Fragment f = ticketFragment(activity);
            // Ready once the visible page has a view and its notice text is not empty.
            return f != null && f.getView() != null && ((TextView) f.getView().findViewById(R.id.tvNoticeTips)).length() > 0;
        });
        View view = ticketFragment(activity).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layNotice).getVisibility());
        assertEquals("Tianjin ride code not opened", ((TextView) view.findViewById(R.id.tvNoticeTips)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Guangzhou and Beijing, not opened: no code, the notice's button leads to the city's open flow. */
    @Test
    public void aCityNotOpenedLeadsToItsOpenFlow() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CityCode[] cities = {CityCode.CityCodeGz, CityCode.CityCodeBj};
        // Parallel arrays: entry i gives the city, the label its notice button must carry and the
        // screen that button must start.
        String[] buttons = {"立即开通", "绑定支付方式"};
        Class<?>[] flows = {ThirdCityCommonOpenActivity.class, PaySetOpenListActivity.class};
        for (int i = 0; i < cities.length; i++) {
            String button = buttons[i];
            activity.onChangeTicketFragment(city(cities[i]));
            JobTests.await(() -> JobTests.shows(ticketFragment(activity).getView(), button));
            assertFalse(cities[i].name(), showsCode(ticketFragment(activity)));
            TextView handle = ticketFragment(activity).getView().findViewById(R.id.tvNoticeHandle);
            assertEquals(button, handle.getText().toString());
            handle.performClick();
            // The click starts the flow at once. The intent carries the city as a serializable
            // QrMarchant under PARCELABLE_EXTRA_KEY, and its merchantId must be the city's code.
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(flows[i].getName(), open.getComponent().getClassName());
            assertEquals(cities[i].getCityCode(), ((QrMarchant) open.getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY)).merchantId);
        }
    }

    /** A rider who signed a Beijing pay channel (its business not yet opened, no pay type synced) gets Beijing's code. */
    @Test
    public void beijingGivesItsCodeOnceAChannelIsSigned() throws Exception {
        // A signed channel in the pay-channel map, and no opened key for Beijing, is enough for
        // the code to show.
        backend.put("subwaycode/paychannel/bj-" + MOBILE, JsonParser.parseString("{\"31\":\"2\"}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeBj));
        JobTests.settle(() -> showsCode(ticketFragment(activity)));
        assertTrue(showsCode(ticketFragment(activity)));
    }

    /** The rider entered a Guangzhou station: when the gates record the exit, the ride tab shows the out screen, and the next entry the in screen. */
    @Test
    public void guangzhouShowsTheOutScreenAfterARecordedExit() throws Exception {
        backend.put("city.registered." + MOBILE + ".440100", new JsonPrimitive(""));
        backend.put("city.signed." + MOBILE + ".440100.1", new JsonPrimitive(true));
        // The trip record the backend returns for the rider: deal type, station code and deal
        // time.
        backend.put("gzmetro/trip/" + MOBILE, JsonParser.parseString("{\"dealType\":\"01\",\"stationCode\":\"0301\",\"dealTime\":\"2026-12-12 09:00:00\"}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeGz));
        JobTests.settle(() -> showsCode(ticketFragment(activity)));
        assertTrue(showsCode(ticketFragment(activity)));
        // A record already present when the page opens starts no screen.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        // The record changes while the page stays open. The page notices this by itself, and await
        // sees it through the screen the page starts.
        backend.put("gzmetro/trip/" + MOBILE, JsonParser.parseString("{\"dealType\":\"02\",\"stationCode\":\"0110\",\"dealTime\":\"2026-12-12 09:30:00\"}"));
        JobTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuangZhouOutSuccessActivity.class.getName(), out.getComponent().getClassName());
        GuangZhouOutSuccessActivity screen = Robolectric.buildActivity(GuangZhouOutSuccessActivity.class, out).setup().get();
        // The title joins its label with the station name the app finds for the record's station
        // code, and the time line shows the record's deal time.
        assertEquals("出站成功-Gongyuanqian", screen.tvOutName.getText().toString());
        assertEquals("出站时间：2026-12-12 09:30:00", screen.tvTime.getText().toString());

        // The next trip: the gates record its entry, and the ride tab shows the in screen.
        backend.put("gzmetro/trip/" + MOBILE, JsonParser.parseString("{\"dealType\":\"01\",\"stationCode\":\"0101\",\"dealTime\":\"2026-12-12 18:00:00\"}"));
        // A third record with the first deal type again starts the same activity class, now
        // showing the other title.
        assertTrue(JobTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent in = shadowOf(activity).getNextStartedActivity();
        assertEquals("进站成功-Xilang", Robolectric.buildActivity(GuangZhouOutSuccessActivity.class, in).setup().get().tvOutName.getText().toString());
    }

    /** Guangzhou's code comes only from an answer its server signed: an unsigned one draws no code. */
    @Test
    public void guangzhouDrawsNoCodeFromAnAnswerItsServerDidNotSign() throws Exception {
        backend.put("city.registered." + MOBILE + ".440100", new JsonPrimitive(""));
        backend.put("city.signed." + MOBILE + ".440100.1", new JsonPrimitive(true));
        backend.route("/gzmetro/sdk/qrcode", ex -> {
            // cardData is "0102", then the current time in seconds plus 86400 as eight uppercase
            // hex digits, then "0A0B0C0D". At 1,700,000,000 s that gives 0102 65554280 0A0B0C0D.
            // The quotes are escaped because data sits inside a JSON string.
            String data = "{\\\"cardData\\\":\\\"0102" + String.format("%08X", System.currentTimeMillis() / 1000L + 86400L)
                    + "0A0B0C0D\\\",\\\"cardNo\\\":\\\"0123456789ABCDEF\\\",\\\"key\\\":\\\"0123456789ABCDEF0123456789ABCDEF\\\",\\\"cardStatus\\\":\\\"01\\\"}";
            // The answer has code OK, an empty msg and the data, and no other field.
            byte[] unsigned = ("{\"code\":\"OK\",\"msg\":\"\",\"data\":\"" + data + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, unsigned.length);
            ex.getResponseBody().write(unsigned);
            ex.close();
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeGz));
        // Ends as soon as either a code or the notice shows, that is, once the page has decided.
        JobTests.settle(() -> showsCode(ticketFragment(activity)) || ticketFragment(activity).getView().findViewById(R.id.layNotice).isShown());
        assertFalse(showsCode(ticketFragment(activity)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nanjingShowsTheCodeAlipayGenerates() throws Exception {
        // Alipay's sign-in stand-in refuses unless a test answers for it: here the rider is signed in.
        InsideOperationService.setResultForTest(BusGenModel.class, new OperationResult(new ResultCode("bus_gen_code_9000", ""),
                "{\"qrCode\":\"NJ0001\",\"cardConfig\":{\"QR_AR_SEC\":30,\"QR_MR_SEC\":60}}"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.onChangeTicketFragment(city(CityCode.CityCodeNj));
            // Nanjing's code arrives through Glide, so GlideBitmapDrawable is the type to wait
            // for.
            JobTests.settle(() -> ticketFragment(activity) instanceof NanJingTicketFragment && codeImage(ticketFragment(activity)) instanceof GlideBitmapDrawable);
            assertTrue(codeImage(ticketFragment(activity)) instanceof GlideBitmapDrawable);
        } finally {
            // Cleared even when the test fails, so no later test gets this answer.
            InsideOperationService.setResultForTest(BusGenModel.class, null);
        }
    }

    /** Wuxi's code page sends a rider who hasn't opened the city to UnionPay's page, to open the metro account there. */
    @Test
    public void wuxiSendsARiderNotOpenedToUnionPay() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeWx));
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] page = new Intent[1];
        JobTests.settle(() -> {
            // Drains the started intents on each poll. page[0] keeps an intent only when it names
            // H5ActivitiesActivity, so other screens started along the way are passed over.
            for (Intent next; page[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                page[0] = H5ActivitiesActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return page[0] != null;
        });
        assertNotNull(page[0]);
        // The page's url is the backend's base URL plus /union/metroAccount.
        assertEquals(backend.baseUrl() + "/union/metroAccount", ((Bundle) NavigateManager.getBundleExtra(page[0])).getString("url"));
    }

    /** Wuxi's code server asks the app to sign the rider's sign-in, and the signing fails: the page says so. */
    @Test
    public void wuxiSaysSoWhenItsSignInCannotBeSigned() throws Exception {
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeWx.getCityCode(), new JsonPrimitive(""));
        backend.register("com.bangdao.metro.travel.interconnectSZ.getAuthSign", call -> {
            // Every getAuthSign call fails, and the exception's message is what the toast must
            // contain.
            throw new IllegalStateException("signing down");
        });
        BwtSYXSdk.getInstance().clearCache();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeWx));
        // String.valueOf turns a missing toast into "null", so contains never runs on null.
        JobTests.settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("signing down"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("signing down"));
    }

    /**
     * The rider switches city just as Xiamen's page is to show its new-city tip, and while the fix
     * that it asks to switch city on is still coming: the page goes quietly.
     */
    @Test
    public void leavingXiamenAsItsNewCityTipIsShown() throws Exception {
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeXm.getCityCode(), new JsonPrimitive(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeXm));
        JobTests.settle(() -> ticketFragment(activity) instanceof XiaMenTicketFragment);
        XiaMenTicketFragment xiamen = (XiaMenTicketFragment) ticketFragment(activity);
        // The tip and a location request with an empty list both start on the Xiamen page just
        // before the switch away.
        xiamen.showNewCityTips("Now in Xiamen");
        xiamen.mPresenter.getLocation(new java.util.ArrayList<>());
        activity.onChangeTicketFragment(city(CityCode.CityCodeHf));
        // The switch is committed at once, then 1 second of queued main-looper work runs, so late
        // callbacks reach the removed page. The test asks only that this ends with another page
        // shown and nothing thrown.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ticketFragment(activity) instanceof XiaMenTicketFragment);
    }

    /** Xuzhou, Lanzhou and Qingdao come through the interconnection service: their code once the rider registered and signed a channel. */
    @Test
    public void theInterconnectedCitiesShowTheirCodes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String org : new String[]{"XZ0001", "LZ0001", "qingdao_metro"}) {
            // Registers the rider for this org and signs its Alipay pay contract through direct
            // RPC calls, before the tab switches.
            RpcService.call("intercon.startUserReg", "{\"orgId\":\"" + org + "\"}", JsonObject.class);
            RpcService.call("intercon.payContact", "{\"orgId\":\"" + org + "\",\"payChannel\":\"ALIPAY\"}", JsonObject.class);
            QrMarchant city = new QrMarchant();
            city.merchantId = org;
            city.merchantName = org;
            // merchantName is the text the page shows, as the recreate test checks.
            city.isInterconnection = true;
            activity.onChangeTicketFragment(city);
            JobTests.settle(() -> ticketFragment(activity) instanceof AliPayInsdeTicketFragment && showsCode(ticketFragment(activity)));
            assertTrue(org, showsCode(ticketFragment(activity)));
        }
    }

    private static Bitmap codeBitmap(Fragment fragment) {
        Drawable shown = codeImage(fragment);
        // Only a plain BitmapDrawable yields a bitmap, and a Glide drawable gives null, so this
        // suits pages that draw the code themselves, such as Hefei's.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    /** Hefei's code is fetched anew when the rider taps it, and every minute. */
    @Test
    public void theCodeIsRefreshedByATapAndItsTimer() throws Exception {
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeHf.getCityCode(), new JsonPrimitive(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeHf));
        JobTests.await(() -> codeBitmap(ticketFragment(activity)) != null);
        Bitmap first = codeBitmap(ticketFragment(activity));
        ticketFragment(activity).getView().findViewById(R.id.imgScanCode).performClick();
        // A different Bitmap object means a new code was drawn. The objects are compared by
        // identity, not by their pixels.
        JobTests.await(() -> codeBitmap(ticketFragment(activity)) != first);
        Bitmap tapped = codeBitmap(ticketFragment(activity));
        assertTrue(tapped != null && tapped != first);

        // Moves the main looper's clock 60 seconds on, so the refresh timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        JobTests.await(() -> codeBitmap(ticketFragment(activity)) != tapped);
        assertTrue(codeBitmap(ticketFragment(activity)) != null && codeBitmap(ticketFragment(activity)) != tapped);
    }

    /** The ride-code page's adverts: the banner pages and the scrolling notice. */
    @Test
    public void aCityShowsItsBannersAndNotice() throws Exception {
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeHf.getCityCode(), new JsonPrimitive(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeHf));
        JobTests.await(() -> ticketFragment(activity).getView() != null
                && JobTests.shows(ticketFragment(activity).getView(), "Show the code at the gate"));
        View page = ticketFragment(activity).getView();
        assertTrue(JobTests.shows(page, "Show the code at the gate"));
        // Two banner pages: a dot each.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.tickBanner).findViewById(R.id.loPageTurningPoint)).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system recreates the main screen (the phone turned) on an interconnected city's ride tab: the tab comes back with its code. */
    @Test
    public void anInterconnectedCityKeepsItsTabWhenRecreated() throws Exception {
        RpcService.call("intercon.startUserReg", "{\"orgId\":\"XZ0001\"}", JsonObject.class);
        RpcService.call("intercon.payContact", "{\"orgId\":\"XZ0001\",\"payChannel\":\"ALIPAY\"}", JsonObject.class);
        QrMarchant city = new QrMarchant();
        city.merchantId = "XZ0001";
        city.merchantName = "XZ0001";
        city.isInterconnection = true;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().onChangeTicketFragment(city);
        JobTests.settle(() -> showsCode(ticketFragment(screen.get())));
        // recreate builds a new MainActivity, and screen.get() then returns it, so ticketFragment
        // looks at the restored fragments.
        screen.recreate();
        JobTests.settle(() -> showsCode(ticketFragment(screen.get())));
        assertTrue(showsCode(ticketFragment(screen.get())));
        assertTrue(JobTests.shows(ticketFragment(screen.get()).getView(), "XZ0001"));
    }

    /** The screen that the page's button opens when the rider taps it (what the page opened before is passed over). */
    private static Intent tapped(MainActivity activity, Fragment page, int button) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The empty loop above drains every intent already started, and idle runs pending work, so
        // the intent returned is the one the click started.
        shadowOf(Looper.getMainLooper()).idle();
        page.getView().findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The ride tab switched to the city: its page, once its code is shown. */
    private static Fragment switchedTo(MainActivity activity, CityCode code) throws InterruptedException {
        Fragment before = ticketFragment(activity);
        activity.onChangeTicketFragment(city(code));
        // Waits for a page other than the one shown before, so the previous city's code cannot end
        // the wait early.
        JobTests.settle(() -> ticketFragment(activity) != before && showsCode(ticketFragment(activity)));
        return ticketFragment(activity);
    }

    /** A city's page, its code shown, opens the rider's ride records, and Beijing's its wallet, for that city (Qingdao's page too, put on the ride tab). */
    @Test
    public void aCitysRideRecordsAndWalletOpenForThatCity() throws Exception {
        CityCode[] cities = {CityCode.CityCodeDl, CityCode.CityCodeSz, CityCode.CityCodeCz, CityCode.CityCodeWx, CityCode.CityCodeNj};
        for (CityCode code : cities) {
            backend.put("city.opened." + MOBILE + "." + code.getCityCode(), new JsonPrimitive(""));
        }
        // Beijing is opened for the wallet step that follows the loop.
        backend.put("city.opened." + MOBILE + "." + CityCode.CityCodeBj.getCityCode(), new JsonPrimitive(""));
        // Nanjing's page takes its code from Alipay's inside service, so the answer is set before
        // the loop reaches it.
        InsideOperationService.setResultForTest(BusGenModel.class, new OperationResult(new ResultCode("bus_gen_code_9000", ""),
                "{\"qrCode\":\"NJ0001\",\"cardConfig\":{\"QR_AR_SEC\":30,\"QR_MR_SEC\":60}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            for (CityCode code : cities) {
                Intent records = tapped(activity, switchedTo(activity, code), R.id.tvRideRecord);
                assertEquals(RidingRecordActivity.class.getName(), records.getComponent().getClassName());
                // The ride-record screen receives the city's code as a string extra.
                assertEquals(code.name(), code.getCityCode(), records.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));
            }
        } finally {
            InsideOperationService.setResultForTest(BusGenModel.class, null);
        }
        Intent wallet = tapped(activity, switchedTo(activity, CityCode.CityCodeBj), R.id.tvMyWallet);
        assertEquals(MyWalletOtherCityAct.class.getName(), wallet.getComponent().getClassName());
        assertEquals(CityCode.CityCodeBj.getCityCode(), wallet.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));

        Fragment qingdao = new QingDaoTicketFragment();
        // Qingdao's page is not reached by a switch here. It is added by hand over the current
        // page, which is hidden, and committed at once.
        activity.getSupportFragmentManager().beginTransaction().hide(ticketFragment(activity)).add(R.id.containerLayout, qingdao).commitNow();
        JobTests.settle(() -> qingdao.getView() != null);
        Intent records = tapped(activity, qingdao, R.id.tvRideRecord);
        assertEquals(RidingRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(CityCode.CityCodeQd.getCityCode(), records.getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY));
    }
}
