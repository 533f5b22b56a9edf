/*
 * Exercises opening the riding account for a rider the backend marks verified. The flow runs from
 * choosing a channel in OpenRidingActivity's PayTypeFragment, through the terms screen, to the
 * pledge or credit step, and on to the wallet and ride tab that follow. Each test starts its own
 * backend, signs in and seeds verified/<mobile>. alipayConfirmed is the shared first half every
 * test runs; the tests differ in the row picked next and what they seed or set before submitting.
 * Alipay's payment outcome comes from PayTask.setResultForTest, cleared in a finally so no later
 * test inherits it.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Opening riding for a verified rider: a channel chosen, its terms confirmed, the pledge order left unpaid or skipped. */
@RunWith(RobolectricTestRunner.class)
public class OpenRidingPayJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        JobTests.signIn(backend, "13800138000");
        // An empty object under the verified key is enough for the rider to count as verified in
        // these flows.
        backend.put("verified/13800138000", new JsonObject());
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Polls up to 250 rounds of 20 ms sleep plus 20 ms of main-looper time, about 5 s, and returns
     * without failing; callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Lays the list out at 720 by 1280 so the holder for the position exists, then clicks its row
     * and runs the queued work; a position not bound inside that area gives a null holder and the
     * click throws.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses Alipay on the opening screen and confirms its terms: the account opens and the ways to ride are offered. */
    private static PayTypeFragment alipayConfirmed(OpenRidingActivity screen) throws InterruptedException {
        // The fragment is found by scanning the fragment manager on each poll because it may be
        // added after setup; the wait ends once its list holds at least one channel.
        PayTypeFragment[] pay = new PayTypeFragment[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PayTypeFragment) pay[0] = (PayTypeFragment) f;
            }
            return pay[0] != null && pay[0].mRecyclerView.getAdapter() != null && pay[0].mRecyclerView.getAdapter().getItemCount() > 0;
        });
        assertNotNull(pay[0]);
        // Row 0 is the Alipay channel; choosing it must start OpenSureActivity with the terms.
        clickRow(pay[0].mRecyclerView, 0);
        Intent sure = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenSureActivity.class.getName(), sure.getComponent().getClassName());

        OpenSureActivity terms = Robolectric.buildActivity(OpenSureActivity.class, sure).setup().get();
        // Confirm stays disabled until the contract box is checked, and after confirming, the
        // terms screen finishes itself.
        assertFalse(terms.tvSure.isEnabled());
        terms.mCbContract.setChecked(true);
        terms.tvSure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(terms.isFinishing());

        // The title switching to the slect_kou_list text shows the account opened and the list now
        // offers the ways to ride; the tests' later clicks on rows 0 and 1 refer to this list.
        String travelTypes = screen.getString(R.string.slect_kou_list);
        await(() -> travelTypes.equals(pay[0].tvPayTitle.getText().toString()));
        assertEquals(travelTypes, pay[0].tvPayTitle.getText().toString());
        return pay[0];
    }

    @Test
    public void alipayChosenAndConfirmedLeadsToAnUnpaidPledge() throws Exception {
        OpenRidingActivity screen = Robolectric.buildActivity(OpenRidingActivity.class).setup().get();
        PayTypeFragment pay = alipayConfirmed(screen);
        // the pledge is chosen and its order paid in Alipay
        clickRow(pay.mRecyclerView, 1);
        // Row 1 is the pledge; a filled recharge value shows its amount has loaded and the pledge
        // panel is up.
        await(() -> pay.mTvRechargeValue.getText().length() > 0);
        assertEquals(View.VISIBLE, pay.mPledgeLayout.getVisibility());
        pay.mTvSubmit.performClick();
        // No payment result is set here, and the expected toast reports payments unavailable while
        // the success panel stays hidden.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Order not paid: payments are not available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pay.mSuccessLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // the rider who left the pledge unpaid opens riding again (Continue to open): the ways to ride are offered again
        alipayConfirmed(Robolectric.buildActivity(OpenRidingActivity.class).setup().get());
    }

    /** The pledge skipped while unpaid: the backend's refusal of the activation is shown. */
    @Test
    public void skippingTheUnpaidPledgeShowsTheRefusal() throws Exception {
        PayTypeFragment pay = alipayConfirmed(Robolectric.buildActivity(OpenRidingActivity.class).setup().get());
        clickRow(pay.mRecyclerView, 1);
        await(() -> pay.mTvRechargeValue.getText().length() > 0);
        // Skipping while the pledge is unpaid sends the activation, and the backend's refusal text
        // is expected as the toast.
        pay.getView().findViewById(R.id.tvSkip).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("pledge not paid", ShadowToast.getTextOfLatestToast());
    }

    /** A rider with no deposit pays the pledge in Alipay (set paid here by the test): riding opens and the wallet shows the deposit. */
    @Test
    public void aPaidPledgeOpensRidingAndShowsAsTheDeposit() throws Exception {
        // Copies the default entry of the wallet-accounts data into the rider's account key, so
        // the wallet has an account to show once riding opens.
        backend.put("account/13800138000", backend.data("wallet-accounts").getAsJsonObject().get("default"));
        PayTypeFragment pay = alipayConfirmed(Robolectric.buildActivity(OpenRidingActivity.class).setup().get());
        clickRow(pay.mRecyclerView, 1);
        await(() -> pay.mTvRechargeValue.getText().length() > 0);
        // The result set here is what PayTask returns for this submit; the finally clears it even
        // if the wait throws, so other tests see no result.
        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        try {
            pay.mTvSubmit.performClick();
            // isOpenMetropay turning to "1" in the shared user info is the sign that riding
            // opened.
            await(() -> "1".equals(AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay));
        } finally {
            PayTask.setResultForTest(null);
        }
        assertEquals("1", AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay);
        // the pledge panel gives way to Ride
        assertFalse(pay.mTvSubmit.isShown());
        assertTrue(pay.getView().findViewById(R.id.tvToRiding).isShown());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startMyWalletAct(host);
        Activity wallet = Robolectric.buildActivity(MyWalletAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // waitFor polls until the wallet shows Deposit; the deposit screen must then show 30.00
        // for the pledge paid.
        assertTrue(JobTests.waitFor(wallet, "Deposit"));
        wallet.findViewById(R.id.layPledgeAmount).performClick();
        Activity deposit = Robolectric.buildActivity(CashPledgePayAct.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertTrue(JobTests.waitFor(deposit, "30.00"));
    }

    /** Credit chosen and signed in Alipay (settled here by the test): riding opens and the ride tab shows the rider's code. */
    @Test
    public void aRiderWhoOpensRidingGetsACode() throws Exception {
        JobTests.rideReady();
        ActivityController<OpenRidingActivity> controller = Robolectric.buildActivity(OpenRidingActivity.class).setup();
        OpenRidingActivity screen = controller.get();
        PayTypeFragment pay = alipayConfirmed(screen);
        // After opening, row 0 is credit; the test then stores credit/<mobile> as true, as if the
        // rider had signed it in Alipay.
        clickRow(pay.mRecyclerView, 0);

        // the rider signs the credit in Alipay and comes back
        backend.put("credit/13800138000", new JsonPrimitive(true));
        // Pausing and resuming is the return from Alipay, which the test relies on to make the
        // screen read the new credit state.
        controller.pause().resume();
        await(() -> "1".equals(AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay));
        pay.getView().findViewById(R.id.tvToRiding).performClick();
        // The ride button starts MainActivity, which is built from that intent so the ride tab
        // loads as the app would open it.
        Intent riding = shadowOf(screen).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, riding).setup().get();
        // The qrcode key appears in the backend once the ride tab has requested the rider's code.
        await(() -> backend.get("qrcode/13800138000") != null);
        TicketFragmentNew ticket = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketFragmentNew) ticket = (TicketFragmentNew) f;
        }
        // Copied to a local that is never reassigned, because the lambda cannot capture ticket,
        // which the loop reassigns.
        TicketFragmentNew tab = ticket;
        await(() -> tab.imgScanCode.getDrawable() != null);
        assertEquals(View.VISIBLE, tab.layScan.getVisibility());
        assertNotNull(tab.imgScanCode.getDrawable());
        // Ends the opening screen's lifecycle before tearDown stops the backend.
        controller.pause().stop().destroy();
    }
}
