/*
 * Drives the wallet's screens under Robolectric as a signed-in user would. setUp builds a
 * WalletScreens helper, which starts the backend, points RpcService at it and signs in, and then
 * opens the wallet through NavigateManager; most tests click or tap from that wallet and check the
 * class and text of the screen each action starts. Tests that need a payment to succeed set
 * PayTask's test result and clear it in finally, because the unpaid-order test relies on no result
 * being set. Several tests change backend data, such as a second rider, a refund or a pledge. Each
 * test gets its own backend, because tearDown stops it and clears the base URL.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity128New;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.MineFragmentNew;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.mine.wallet.balance.BalanceActivity;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.mine.wallet.debitmode.DebitModeActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou.GuangZhouDanBianActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.ElectronicInvoiceActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.CardPackageActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route.LookTicketInfoActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;
import com.google.gson.JsonObject;
import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.module.station.LineStationCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The wallet's screens as the user opens them from the wallet, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WalletScreens.PHONE)
public class WalletScreensJobTest {

    /**
     * A new helper for each test; it owns the backend and the signed-in session that every screen
     * here talks to.
     */
    private WalletScreens screens;
    /**
     * The wallet screen, started from a blank host activity and already set up; open() and the row
     * tests click on it.
     */
    private Activity wallet;

    /**
     * The order matters: the WalletScreens constructor sets the backend URL and signs in before
     * the wallet starts, so the wallet's first requests reach the backend with a session.
     */
    @Before
    public void setUp() throws Exception {
        screens = new WalletScreens();
        wallet = screens.start(NavigateManager::startMyWalletAct);
    }

    @After
    public void tearDown() {
        // stop() first lets pending main-looper work finish, then shuts the backend down and
        // clears the URL, so the next test's constructor sets both again.
        screens.stop();
    }

    @Test
    public void theMineTabOpensTheWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 must be the tab that shows MineFragmentNew; otherwise the loop clicks nothing and
        // next() fails with "no screen started".
        main.mNavigationView.setSelectTab(4);
        WalletScreens.idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragmentNew) tab.getView().findViewById(R.id.tvMyWallet).performClick();
        }
        // Runs the click's startActivity on the main looper, so next() finds the started intent.
        WalletScreens.idle();
        assertEquals(MyWalletAct.class, screens.next(main).getClass());
    }

    @Test
    public void theWalletsRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        // Each pair is a row's label and the screen its tap must start; tap() needs the clickable
        // row to have a height, which the PHONE qualifier gives it.
        Object[][] rows = {{"Balance", BalanceActivity.class}, {"Bills", MyWalletDetailAct.class},
                {"Payment method", DebitModeActivity.class}, {"Deposit", CashPledgePayAct.class},
                {"Electronic invoice", ElectronicInvoiceActivity.class}, {"Cards and tickets", CardPackageActivity.class}};
        for (Object[] row : rows) {
            // The labels can appear only after the backend answers, and tap() throws if the text
            // is missing, so the test waits for each label first.
            assertTrue(screens.shows(wallet, (String) row[0]));
            screens.tap(wallet, (String) row[0]);
            // getNextStartedActivity takes the intent off the wallet's queue, so each pass of the
            // loop reads only the intent its own tap started.
            assertEquals(row[1], screens.next(wallet).getClass());
        }
    }

    /** Open the wallet row id, then the screen it starts. */
    private Activity open(int id) {
        // click() runs the main looper after the click, so the wallet's startActivity has happened
        // before next() reads it.
        screens.click(wallet, id);
        return screens.next(wallet);
    }

    @Test
    public void rechargeOffersTheAmountsAndAnUnpaidOrderOpensNoSuccessPage() throws Exception {
        Activity balance = open(R.id.layBalance);
        // The seeded user's balance must load before recharge opens, so that the balance screen is
        // its start.
        assertTrue(screens.shows(balance, "25.50"));
        screens.click(balance, R.id.layRecharge);
        Activity recharge = screens.next(balance);
        assertTrue(screens.shows(recharge, "Pay 49.50"));
        assertTrue(screens.shows(recharge, "Pay with Alipay")); // a tap before the pay ways arrive does nothing

        screens.clickRow(recharge, "50 yuan");
        screens.click(recharge, R.id.tvGoToPay);
        // Waits for any toast; without a PayTask test result, the pay step ends in a toast rather
        // than a success screen.
        screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Order not paid: payments are not available", ShadowToast.getTextOfLatestToast());
        // The toast alone does not prove this: the recharge screen must start no success page.
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    /** A recharge paid in Alipay (settled here by the test): back on the balance, it shows the amount added. */
    @Test
    public void aPaidRechargeRaisesTheBalance() throws Exception {
        screens.click(wallet, R.id.layBalance);
        // Built with a controller, not next(), so the test can later pause and resume this same
        // balance screen; it uses the intent the wallet's click started.
        ActivityController<BalanceActivity> balance = Robolectric.buildActivity(BalanceActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        assertTrue(screens.shows(balance.get(), "25.50"));
        screens.click(balance.get(), R.id.layRecharge);
        Activity recharge = screens.next(balance.get());
        assertTrue(screens.shows(recharge, "Pay with Alipay"));
        payTwentyYuan(recharge);
        // The screen that recharge started after paying is the success page, and it shows the 20
        // paid.
        assertTrue(screens.shows(screens.next(recharge), "Paid: 20"));
        TextView shown = balance.get().findViewById(R.id.tvBalance);
        // Each round pauses and resumes the balance screen, as when the user returns to it, until
        // it reads 25.50 + 20 = 45.50.
        screens.await(() -> {
            balance.pause().resume();
            return "45.50".equals(shown.getText().toString());
        });
        // await() does not fail when it runs out of rounds, so this assert is what reports a
        // balance that never changed.
        assertEquals("45.50", shown.getText().toString());
    }

    /** A new rider's bills are their own: the top-up they paid (settled here by the test), whose detail opens, and none of the seeded rider's. */
    @Test
    public void aNewRidersBillsShowTheTopUpTheyPaid() throws Exception {
        // Copies the seeded rider's record under a new mobile and id, so the second rider has the
        // same fields but a separate identity on the backend.
        JsonObject rider = screens.backend.get("user/13800138000").getAsJsonObject().deepCopy();
        rider.addProperty("userMobile", "13700137000");
        rider.addProperty("userId", "U10000042");
        screens.backend.put("user/13700137000", rider);
        // The session changes to the new rider after setUp opened the wallet, so the balance and
        // bills screens opened next belong to that rider.
        JobTests.signIn(screens.backend, "13700137000");
        Activity balance = open(R.id.layBalance);
        assertTrue(screens.shows(balance, "0.00"));
        screens.click(balance, R.id.layRecharge);
        Activity recharge = screens.next(balance);
        assertTrue(screens.shows(recharge, "Pay with Alipay"));
        payTwentyYuan(recharge);
        Activity bills = open(R.id.layBill);
        assertTrue(screens.shows(bills, "Balance top-up"));
        // The list has already loaded, since the top-up row showed, so an immediate check with no
        // wait is enough to prove there is no ride row.
        assertFalse(JobTests.shows(bills.getWindow().getDecorView(), "Metro ride"));
        screens.clickRow(bills, "Balance top-up");
        assertTrue(screens.shows(screens.next(bills), "+20.00"));
    }

    /** Pays the 20 yuan top-up in Alipay, settled here as paid. */
    private void payTwentyYuan(Activity recharge) throws Exception {
        // clickRow throws when the row is missing, so the amount rows must have arrived first.
        assertTrue(screens.shows(recharge, "20 yuan"));
        screens.clickRow(recharge, "20 yuan");
        // While this result is set, PayTask answers with it and the pay step settles as paid;
        // finally clears it even if a step fails.
        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        try {
            screens.click(recharge, R.id.tvGoToPay);
            // The recharge screen finishing is the sign that the pay flow has ended.
            screens.await(recharge::isFinishing);
        } finally {
            PayTask.setResultForTest(null);
        }
    }

    @Test
    public void paySuccessShowsTheAmountPaid() throws Exception {
        Amounts paid = new Amounts();
        paid.amount = "50";
        // The success screen shows the Amounts it is given, here "50", with no backend call.
        Activity success = screens.start(host -> NavigateManager.startPaySuccessAct(host, paid));
        assertTrue(screens.shows(success, "Paid: 50"));
    }

    @Test
    public void chargeBackAppliesOnceForTheBalanceRefund() throws Exception {
        Activity chargeBack = open(R.id.laySequenceWay);
        // The first refund request is accepted: the screen closes and shows a toast.
        screens.click(chargeBack, R.id.message_screen_btnAction);
        screens.await(chargeBack::isFinishing);
        assertEquals("Refund requested", ShadowToast.getTextOfLatestToast());

        Activity again = open(R.id.laySequenceWay);
        screens.click(again, R.id.message_screen_btnAction);
        // The first request's toast stays the latest until the new one appears, so this waits for
        // the exact refusal text and not for any toast.
        screens.await(() -> "a balance refund is already in progress".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a balance refund is already in progress", ShadowToast.getTextOfLatestToast());
        // A refused request leaves the screen open.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void cashPledgeIsRefundedOnlyAfterConfirmation() throws Exception {
        Activity pledge = open(R.id.layPledgeAmount);
        assertTrue(screens.shows(pledge, "30.00"));
        // Submitting only opens a confirmation dialog; the refund is sent once its tvSure button
        // is clicked.
        screens.click(pledge, R.id.tvSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        screens.await(pledge::isFinishing);
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        // A newly opened pledge screen reads the backend again and shows the deposit at 0.00 after
        // the refund.
        assertTrue(screens.shows(open(R.id.layPledgeAmount), "0.00"));

        Activity detail = screens.start(host -> NavigateManager.startCashPledgeDetailAct(host, "alipay"));
        assertTrue(screens.shows(detail, "Deposit type: alipay"));
    }

    @Test
    public void debitModeListsThePaymentChannels() throws Exception {
        assertTrue(screens.shows(open(R.id.layDebitMode), "Ride first, pay later"));
    }

    @Test
    public void aBillAndAFamilyCardBillOpenTheirDetails() throws Exception {
        // The cast gives access to tabLayout, which the tab switches below use.
        MyWalletDetailAct bills = (MyWalletDetailAct) open(R.id.layBill);
        assertTrue(screens.shows(bills, "Metro ride"));
        assertTrue(screens.shows(bills, "2026-11-28 18:02:11")); // the third row, under its own month, within the list
        screens.clickRow(bills, "Metro ride");
        Activity detail = screens.next(bills);
        assertTrue(screens.shows(detail, "4.00"));

        // Tabs are picked by their position in tabLayout, here and in the next tests, so
        // reordering the tabs means these indexes must change too.
        bills.tabLayout.getTabAt(1).select();
        assertTrue(screens.shows(bills, "Jing'an Temple - Zhongshan Park"));
        screens.clickRow(bills, "Jing'an Temple - Zhongshan Park");
        assertTrue(screens.shows(screens.next(bills), "3.00"));
    }

    @Test
    public void cityTabsListTheirTripsAndOpenTheirDetails() throws Exception {
        MyWalletDetailAct bills = (MyWalletDetailAct) open(R.id.layBill);
        bills.tabLayout.getTabAt(2).select();
        assertTrue(screens.shows(bills, "Xidan"));
        screens.clickRow(bills, "Xidan");
        assertTrue(screens.shows(screens.next(bills), "Guomao"));

        bills.tabLayout.getTabAt(3).select();
        assertTrue(screens.shows(bills, "Xiaobailou"));
        screens.clickRow(bills, "Xiaobailou");
        assertTrue(screens.shows(screens.next(bills), "Tianjin West"));

        bills.tabLayout.getTabAt(4).select();
        assertTrue(screens.shows(bills, "Tiyu Xilu"));
        // The notice is not a RecyclerView row, so this uses tap(), which climbs to the nearest
        // clickable ancestor, instead of clickRow().
        screens.tap(bills, "Some trips still have a fare to pay");
        assertEquals(GuangZhouDanBianActivity.class, screens.next(bills).getClass());

        bills.tabLayout.getTabAt(16).select();
        assertTrue(screens.shows(bills, "Ningbo Railway Station"));
        // The row must show the trip's amount as a negative value, as well as its station.
        assertTrue(screens.shows(bills, "-4.00"));
    }

    @Test
    public void aXiamenTripShowsItsExitStation() throws Exception {
        MyWalletDetailAct bills = (MyWalletDetailAct) open(R.id.layBill);
        bills.tabLayout.getTabAt(12).select();
        assertTrue(screens.shows(bills, "Wenzao"));
    }

    @Test
    public void aBeijingTripShowsItsExitTicket() throws Exception {
        RPTripRecordDetailsResBean trip = new RPTripRecordDetailsResBean();
        trip.setExitTicketNumber("X0042");
        trip.setExitTicketAmount("300");
        trip.setEndStation("Guomao");
        // The trip travels in the "Record" extra, so no backend call is needed.
        Activity ticket = screens.start(host -> host.startActivity(new Intent(host, LookTicketInfoActivity.class).putExtra("Record", trip)));
        assertTrue(screens.shows(ticket, "X0042"));
        // The exit amount "300" shows as ¥3.00, so the screen divides it by 100 and adds the
        // currency sign.
        assertTrue(screens.shows(ticket, "\u00A53.00"));
    }

    @Test
    public void otherCityWalletOpensTheBills() throws Exception {
        QrMarchant suzhou = new QrMarchant();
        suzhou.merchantId = "320500";
        // The current city is saved with the same merchant id that the other-city wallet is opened
        // with.
        AppUserInfoUitl.getInstance().saveCurrentCity(suzhou);
        Activity other = screens.start(host -> NavigateManager.startMyWalletOtherAct(host, "320500"));
        screens.click(other, R.id.layBill);
        assertEquals(MyWalletDetailAct.class, screens.next(other).getClass());
    }

    /** A Guangzhou trip with a fare to pay, made up at the station picked: the server's OK closes the SDK's screens with 1002. */
    @Test
    public void aGuangzhouTripIsMadeUpAtThePickedStation() throws Exception {
        Activity unpaid = screens.start(NavigateManager::startGuangZhouDanBianAct);
        assertTrue(screens.shows(unpaid, "Kecun"));
        GZQRLib.getLineStationData(unpaid); // the stations, as a new station version in the workspace loads them
        // The row's button is clicked only once the station data is in the cache, so the picker
        // opened next has stations to list.
        screens.await(() -> LineStationCache.getLineStationJson(unpaid) != null);
        screens.clickRow(unpaid, "Kecun", R.id.tvBtn);
        Activity picker = screens.next(unpaid);
        ListView stations = picker.findViewById(R.id.lv_station);
        // Picking position 0 chooses the first station; the backend then stores that station's
        // code on the rider's trip.
        stations.performItemClick(null, 0, 0);
        Activity reason = screens.next(picker);
        screens.click(reason, R.id.temp_btn);
        screens.await(reason::isFinishing);
        // 1002 is the result code with which the reason screen closes when the server accepts.
        assertEquals(1002, shadowOf(reason).getResultCode());
        assertEquals("0101", screens.backend.get("gzmetro/trip/13800138000").getAsJsonObject().get("stationCode").getAsString());
    }

    /** The account ID shown is the one of the ride code that the gate screen stored, kept in the app's own storage, not where other apps read. */
    @Test
    public void theAccountIdComesFromTheRideCodeKeptInTheAppsOwnStorage() throws Exception {
        JobTests.rideReady();
        // The gate screen stores its ride code based on the rider being ready and on this saved
        // index.
        AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(98);
        Activity gate = Robolectric.buildActivity(PeripheralActivity128New.class).setup().get();
        // Waits for the gate screen's text, by which point it has stored the ride code.
        assertTrue(screens.shows(gate, "二维码延迟20秒开始刷新"));
        // A wallet opened after that shows the account ID label.
        assertTrue(screens.shows(screens.start(NavigateManager::startMyWalletAct), "ID :"));
        // The ride code must not be written to the named test directory in external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), PeripheralActivity128New.sdCardMetroDirTest).exists());
    }
}
