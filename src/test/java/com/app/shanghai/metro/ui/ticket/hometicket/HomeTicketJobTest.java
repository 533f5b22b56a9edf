/*
 * Drives the companion-ticket screens end to end under Robolectric against a MetroBackend that
 * each test starts and points RpcService at. setUp signs a rider in before every test, and
 * tearDown logs out, stops the backend and clears the base URL so no test inherits another's
 * state. The await helper gives background replies time to land by alternating real sleeps with
 * main-looper time. Each test then reads the backend's stored keys to check what the screens sent.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Family (companion) tickets: the notice agreed, a ticket opened, and the list showing it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTicketJobTest {

    /**
     * Started fresh in setUp for each test, so keys written by one test, such as a family ticket's
     * state, never reach the next.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        // Pointed at this backend before any screen is built, so the screens' requests reach it
        // rather than a leftover URL from another test.
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13900139000");
    }

    @After
    public void tearDown() {
        // The user-info instance outlives the test, so the signed-in rider is cleared here;
        // otherwise the next test would start signed in.
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Polls up to 250 rounds, each sleeping 20 ms of real time and then running 20 ms of queued
     * main-looper work, so it gives up after about 5 s without failing; the caller's own assert
     * reports the outcome.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The list of companion tickets, as the ride tab's menu starts it. */
    private static ActivityController<HomeTicketActivity> openList() {
        // A plain Activity serves as the launcher, so the intent NavigateManager really builds can
        // be captured and used to build the list screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startHomeTickAct(host);
        return Robolectric.buildActivity(HomeTicketActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void aCompanionTicketIsOpenedAfterItsNoticeIsAgreed() throws Exception {
        ActivityController<HomeTicketActivity> list = openList();
        HomeTicketActivity screen = list.get();
        // A rider with no tickets gets the empty view, so waiting for it confirms the first list
        // load came back.
        await(() -> screen.layEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.layEmpty.getVisibility());

        screen.findViewById(R.id.tvBuy).performClick();
        // Runs the click's queued main-thread work before the next started activity is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] sign = new Intent[1];
        await(() -> (sign[0] = shadowOf(screen).getNextStartedActivity()) != null);
        HomeTicketSureActivity notice = Robolectric.buildActivity(HomeTicketSureActivity.class, sign[0]).setup().get();
        // The sign button starts disabled and is expected to enable only once the agreement box is
        // checked.
        assertFalse(notice.tvSign.isEnabled());
        notice.cbAgree.setChecked(true);
        notice.tvSign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The backend key family/<mobile>/1 holds the ticket's state; the test waits for it to be
        // written and then requires OPEN.
        await(() -> backend.get("family/13900139000/1") != null);
        assertEquals("OPEN", backend.get("family/13900139000/1").getAsString());
        // The user info must also record family 1 as active before the notice's opened status and
        // tips are checked.
        await(() -> AppUserInfoUitl.getInstance().getActiveFamily() == 1);
        assertEquals(View.VISIBLE, notice.openStatus.getVisibility());
        assertEquals(View.VISIBLE, notice.tvTips.getVisibility());

        // Pausing and resuming the list makes it fetch again; this is how the new ticket reaches
        // the adapter, after which the empty view must be gone.
        list.pause().resume();
        await(() -> screen.recyList.getAdapter() != null && screen.recyList.getAdapter().getItemCount() == 1);
        assertEquals(1, screen.recyList.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.layEmpty.getVisibility());
        // Flushes remaining main-thread work before tearDown stops the backend.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An opened companion ticket closed from the list, once the rider confirms: closed at the backend, the result page shown. */
    @Test
    public void anOpenedCompanionTicketIsClosed() throws Exception {
        // Seeding an open ticket in the backend skips the opening flow, so the list loads with one
        // row.
        backend.put("family/13900139000/1", new JsonPrimitive("OPEN"));
        HomeTicketActivity screen = openList().get();
        await(() -> screen.recyList.getAdapter() != null && screen.recyList.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out at 720 by 1280 so its row views exist; without
        // this, getChildAt(0) would be null.
        screen.recyList.measure(0, 0);
        screen.recyList.layout(0, 0, 720, 1280);
        screen.recyList.getChildAt(0).findViewById(R.id.layActive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog's sure button; only after it does the close request go out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // Closing starts HomeTicketSureActivity as the result page, and the backend key now holds
        // CLOSED.
        assertEquals(HomeTicketSureActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("CLOSED", backend.get("family/13900139000/1").getAsString());
    }
}
