/*
 * Drives the card package and day-ticket screens end to end through WalletScreens, with one fresh
 * instance per test. Each test starts from a NavigateManager entry, moves screen by screen and
 * asserts on texts and on whether buttons are shown. Buying is checked both ways. The unpaid case
 * leaves PayTask's test result unset. The paid case sets a result and clears it in a finally
 * block, so later tests see it unset again. The recreate test builds its activity with Robolectric
 * directly, and the paper-invoice test reopens its list afterwards to look in the history tab.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.mine.wallet.WalletScreens;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.list.CardPackageListActivity;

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

import java.util.Map;

/** The card package and day tickets through their screens: the user's tickets, buying one, and paper invoices of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WalletScreens.PHONE)
public class CardPackageScreensJobTest {

    private WalletScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new WalletScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void theCardPackageListsTheOneDayTicketAndItsScreensAreTitledOneDay() throws Exception {
        Activity cards = screens.start(NavigateManager::startCardPackageListAct);
        screens.tap(cards, "One-day ticket");
        Activity tickets = screens.next(cards);
        assertTrue(screens.shows(tickets, "One-day ticket"));
        screens.clickRow(tickets, "One-day ticket", R.id.tvCheckDetail);
        assertTrue(screens.shows(screens.next(tickets), "One-day ticket details"));
        // The same ticket list leads both to the details screen and to the buy screen, so tickets
        // is reused for both checks.
        screens.click(tickets, R.id.tvBuy);
        assertTrue(screens.shows(screens.next(tickets), "Buy One-day ticket"));
    }

    @Test
    public void theOneDayTicketListKeepsItsBuyButtonWhenRecreated() throws Exception {
        Activity cards = screens.start(NavigateManager::startCardPackageListAct);
        screens.tap(cards, "One-day ticket");
        // The started intent is taken from the card package screen and built by hand, because
        // recreate() needs an ActivityController and screens.next hands back a plain Activity.
        ActivityController<CardPackageListActivity> tickets = Robolectric.buildActivity(CardPackageListActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup();
        // Recreating stands in for a configuration change; the title and the Buy button must both
        // survive it.
        tickets.recreate();
        assertTrue(screens.shows(tickets.get(), "One-day ticket"));
        assertTrue(tickets.get().findViewById(R.id.tvBuy).isShown());
    }

    @Test
    public void aDayTicketBoughtIsNotPaid() throws Exception {
        Activity types = screens.start(NavigateManager::startCardPackageNewListAct);
        // "1 tickets" is the count before any purchase; the paid test expects "2 tickets" once a
        // purchase has gone through.
        assertTrue(screens.shows(types, "1 tickets"));
        Activity buy = buyThreeDayTicket(types);
        assertTrue(screens.shows(buy, "45.00"));
        screens.click(buy, R.id.tvBuy);
        // No PayTask result is set here, so the purchase is expected to fail; the wait stops at
        // the first toast, which must be the failure text.
        screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        // unpaid: still the buy views, not the paid ticket's
        assertTrue(JobTests.shows(buy.getWindow().getDecorView(), "I agree to the day ticket rules"));
        assertFalse(JobTests.shows(buy.getWindow().getDecorView(), "Activate now"));
        assertFalse(JobTests.shows(buy.getWindow().getDecorView(), "Go and ride"));
    }

    /** From the card package's list: the three-day ticket's detail, Buy, the rules ticked. */
    private Activity buyThreeDayTicket(Activity types) throws Exception {
        // the list's row (the screen's own label says "Three-day ticket" too)
        assertTrue(screens.shows(types, "72 hours"));
        screens.clickRow(types, "72 hours");
        Activity detail = screens.next(types);
        assertTrue(screens.shows(detail, "45.00"));
        screens.click(detail, R.id.tvBuy);
        Activity buy = screens.next(detail);
        // The rules checkbox is ticked inside this helper, so every caller's Buy click runs with
        // the rules agreed.
        screens.click(buy, R.id.cbRegister);
        return buy;
    }

    @Test
    public void aPaidDayTicketArrivesAndActivateNowActivatesItFromNow() throws Exception {
        Activity buy = buyThreeDayTicket(screens.start(NavigateManager::startCardPackageNewListAct));
        // This result map makes the payment go through for this test, after which Buy switches the
        // screen to the paid ticket's views.
        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        try {
            screens.click(buy, R.id.tvBuy);
            assertTrue(screens.shows(buy, "Activate now"));
        } finally {
            // Cleared in finally so that a failing assertion does not leave a paid result behind
            // for later tests.
            PayTask.setResultForTest(null);
        }
        // A fresh list is started so the count is read back from the backend, one more than before
        // the purchase.
        assertTrue(screens.shows(screens.start(NavigateManager::startCardPackageNewListAct), "2 tickets"));
        screens.click(buy, R.id.tvToList);
        // tvToList asks for confirmation first; only the dialog's tvSure leads on and finishes the
        // buy screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        screens.await(buy::isFinishing);
        Activity activated = screens.next(buy);
        String today = DateUtils.date2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // the new ticket (bought today, not the seeded one), activated now
        assertTrue(screens.shows(activated, "Bought: " + today));
        assertTrue(screens.shows(activated, "Activated: " + today));
        // Once the ticket is activated, its activate button must no longer be shown.
        assertFalse(activated.findViewById(R.id.btn_activate).isShown());
    }

    @Test
    public void chosenDayTicketsBecomeAPaperInvoiceApplication() throws Exception {
        Activity list = screens.start(NavigateManager::starPeriodicInvoiceListAct);
        assertTrue(screens.shows(list, "45.00"));
        // The three-day row's layDay is ticked before agreeing, which is why the detail screen
        // counts one ticket.
        screens.clickRow(list, "Three-day ticket", R.id.layDay);
        screens.click(list, R.id.cbAgree);
        screens.click(list, R.id.tvDo);
        Activity detail = screens.next(list);
        assertTrue(screens.shows(detail, "Three-day tickets: 1"));
        screens.click(detail, R.id.tvDo);
        screens.await(detail::isFinishing);

        // A new list is started so its history tab reflects the backend after the submission.
        Activity again = screens.start(NavigateManager::starPeriodicInvoiceListAct);
        screens.click(again, R.id.invoice_tabHistory);
        assertTrue(screens.shows(again, "Day ticket invoice (1)"));
    }
}
