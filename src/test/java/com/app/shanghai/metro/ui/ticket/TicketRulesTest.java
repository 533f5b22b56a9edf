/*
 * Checks the ride-code rules against a backend started fresh for each test: the ride tab
 * refreshing its code on the interval the backend serves, and the two ticket presenters choosing
 * their view calls by sign-in state, opened state and pay type. Each test starts after
 * JobTests.rideReady, signed in as MOBILE, and tearDown signs out, stops the backend and clears
 * the RPC base URL. The presenters report to proxy views that record each call as a string, and
 * answers arriving on other threads are awaited by polling while the main looper is drained.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.MetroBackend;

/** The rules the ride code rests on: its refresh on the server's interval, and the presenters' branches by the rider's state and pay type. */
@RunWith(RobolectricTestRunner.class)
public class TicketRulesTest {

    /**
     * The rider signed in before every test; issued() reads this number's count of issued codes
     * from the backend under "qrcode/" plus the number.
     */
    private static final String MOBILE = "13900139000";
    private MetroBackend backend;
    /**
     * The Robolectric application context, used for string resources and for the context and
     * ACache the recorder hands to the presenters.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // From here on, RPC calls made by the app go to this test's backend, including those made
        // while signing in just below.
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.rideReady();
        JobTests.signIn(backend, MOBILE);
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        // The backend is stopped after signing out, so sign-out runs while the server is still up.
        backend.stop();
        // Clearing the base URL keeps later tests from sending calls to the stopped server.
        RpcService.setBaseUrl(null);
    }

    /** Waits (up to about 15 s) for the code's timer and the backend, which answer on their own threads. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 30 ms sleep, so about 15 s plus the time spent checking and
        // idling. Each round drains the main looper so that callbacks posted by other threads run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last check is returned instead of throwing, so the caller's assertTrue reports a
        // timeout as a failed assertion.
        return done.getAsBoolean();
    }

    private int issued() {
        // Gives 0 while the backend holds no count for this rider, that is, before the first code
        // is issued.
        return backend.get("qrcode/" + MOBILE) == null ? 0 : backend.get("qrcode/" + MOBILE).getAsInt();
    }

    @Test
    public void onEachIntervalAValidCodeIsRenewedOnThePhoneAndAnExpiredOneAskedAgain() throws Exception {
        // The interval is served as the string "1". The first wait also requires qrInterval == 1,
        // which shows the app took the server's value and did not keep a default.
        backend.put("qrcode.interval", new JsonPrimitive("1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab index 2 starts the ride code, which must be issued exactly once before the
        // test goes on.
        main.mNavigationView.setSelectTab(2);
        assertTrue(await(() -> issued() == 1 && MetroQrCodeOperator128.qrInterval == 1));
        String first = MetroQrCodeOperator128.getDataHex();
        // 2.5 s is more than two 1-second intervals. The count staying at 1 and the data hex
        // staying unchanged show that ticks on a still-valid code do not ask the server again.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, issued());
        assertEquals(first, MetroQrCodeOperator128.getDataHex());

        // codes dated back to two seconds before their validity ends: a tick finds it ended and asks again
        backend.put("qrcode.issuedAgo", new JsonPrimitive(String.valueOf(24 * 3600 - 3)));
        // Leaving the tab and selecting it again makes it ask for a code once more, and that code
        // is now dated by issuedAgo.
        main.mNavigationView.setSelectTab(0);
        main.mNavigationView.setSelectTab(2);
        assertTrue(await(() -> issued() == 2 && !first.equals(MetroQrCodeOperator128.getDataHex())));
        String second = MetroQrCodeOperator128.getDataHex();
        // Uses >= because, once each tick finds the code ended, several requests can happen during
        // one wait.
        assertTrue(await(() -> issued() >= 3 && !second.equals(MetroQrCodeOperator128.getDataHex())));
        // leaving the tab stops the code's timer (a code still on its way comes valid)
        backend.put("qrcode.issuedAgo", new JsonPrimitive("0"));
        // Waiting 1.5 s after leaving the tab lets a request already sent come back while
        // issuedAgo is 0.
        main.mNavigationView.setSelectTab(0);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // stopBle is called on every ride fragment still held before tearDown runs.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketFragmentNew) ((TicketFragmentNew) f).stopBle();
        }
    }

    /** A view that records each call as "name arg0 arg1..." (the presenter's answers). */
    private <V> V recorder(Class<V> type, List<String> calls) {
        // A dynamic proxy implements the view interface, so the test does not need a hand-written
        // view for each contract.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // context and getACache return real objects because the presenter uses what they
            // return instead of only reporting through them.
            if (method.getName().equals("context")) return context;
            if (method.getName().equals("getACache")) return ACache.get(context);
            // Any method whose name contains "oading" is left out. This keeps calls.get(0) the
            // presenter's first answer and not a progress call.
            if (!method.getName().contains("oading")) {
                StringBuilder call = new StringBuilder(method.getName());
                // Strings and Booleans are written out and every other argument becomes "*". For
                // example, showError with a message and a flag becomes "showError <message>
                // false", and a call carrying a response object becomes "getQrCodeInfoSuccess *".
                for (Object arg : args == null ? new Object[0] : args) call.append(' ').append(arg instanceof String || arg instanceof Boolean ? arg : "*");
                calls.add(call.toString());
            }
            // Methods returning a primitive boolean get false, because a null there could not be
            // unboxed; every other method gets null.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    /**
     * Polls until the exact call string has been recorded, so the order of asynchronous answers
     * does not matter.
     */
    private static boolean has(List<String> calls, String call) throws InterruptedException {
        return await(() -> calls.contains(call));
    }

    @Test
    public void thePeripheralPresenterLeadsByTheRidersState() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        TicketPresenter presenter = new TicketPresenter(new DataService(context));
        presenter.attachView(recorder(TicketContract.View.class, calls));
        String notLoggedIn = context.getString(R.string.user_not_login);

        // Signed out, checkIsLogin answers at once, and its first recorded call must begin with
        // the not-logged-in notice; startsWith allows the arguments that follow.
        AppUserInfoUitl.getInstance().loginOut();
        presenter.checkIsLogin();
        assertTrue(calls.get(0).startsWith("showError " + notLoggedIn));

        // not opened: fetched from the server, the open-failed notice; its code is refused
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
        // The status is fetched for the second number. The expected string joins the title, an
        // empty argument and the action label with single spaces.
        presenter.checkUserStatus();
        assertTrue(has(calls, "showError " + context.getString(R.string.open_ride_failed) + "  " + context.getString(R.string.continue_open_ride)));
        // Empty strings are passed for every argument. The server's refusal comes back as a notice
        // whose message is expected exactly, trailing space included.
        presenter.getQrCodeInfo("", "", "", "");
        assertTrue(has(calls, "showError " + context.getString(R.string.pleasenotethat) + " Riding is not opened for this account. "));

        // opened: the code is shown and issued
        AppUserInfoUitl.getInstance().loginOut();
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login(MOBILE));
        presenter.checkUserStatus();
        // For the opened rider the presenter calls showQrCode with false.
        assertTrue(has(calls, "showQrCode false"));
        presenter.getQrCodeInfo("", "", "", "");
        // Success carries a non-String object, so it is recorded with a "*".
        assertTrue(has(calls, "getQrCodeInfoSuccess *"));
    }

    @Test
    public void aRefusedCodeIsHandledByThePayType() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        // Signs out of MOBILE from setUp and signs in as the rider who has not opened riding.
        AppUserInfoUitl.getInstance().loginOut();
        JobTests.signIn(backend, "13800138000");
        // TicketNewPresenter takes a data service, an app info helper and an OkHttp data service,
        // each built fresh here.
        TicketNewPresenter presenter = new TicketNewPresenter(new DataService(context), new AppBaseInfoUtil(context), new OkHttpDataService());
        presenter.attachView(recorder(TicketContractNew.View.class, calls));

        // Alipay's metro pay: the whole answer goes to the view
        AppUserInfoUitl.getInstance().getUserInfo().metropayType = "metropay";
        presenter.getMainQrCodeInfo("", "", "", "");
        // With this pay type the recorded showError has a non-String argument, meaning the whole
        // answer object is passed to the view.
        assertTrue(has(calls, "showError *"));
        // a wallet pay type: the notice with its button and the code's tag
        AppUserInfoUitl.getInstance().getUserInfo().metropayType = "wechatmetropay";
        // With the wallet pay type the recorded showError holds title, message, button label and
        // the code's tag 3504, all as Strings.
        presenter.getMainQrCodeInfo("", "", "", "");
        assertTrue(has(calls, "showError " + context.getString(R.string.pleasenotethat) + " Riding is not opened for this account. "
                + context.getString(R.string.i_know) + " 3504"));
    }
}
