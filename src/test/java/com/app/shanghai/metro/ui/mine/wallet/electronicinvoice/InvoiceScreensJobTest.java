/*
 * Drives the electronic-invoice screens end to end through WalletScreens, which setUp creates
 * fresh for each test and tearDown stops. Two tests start at the invoice entry screen and pick
 * either rides or day tickets. They check the total carried to the next screen, and the day-ticket
 * test also fills in and submits the application form. The other two tests post an application of
 * two trips straight through the RPC proxy, then reach its detail through the history list, so the
 * detail screen has an entry without going through the form.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.InvoiceApplyinvoicePostReq;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.ui.mine.wallet.WalletScreens;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.preview.PreViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Electronic invoices through their screens: choosing trips, then an application's history, detail, e-mail, trips and preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WalletScreens.PHONE)
public class InvoiceScreensJobTest {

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
    public void allTripsChosenAreSummedAndHandedToTheApplication() throws Exception {
        Activity invoices = screens.start(NavigateManager::startElectronicInvoiceAct);
        screens.click(invoices, R.id.flQrCode);
        Activity trips = screens.next(invoices);
        assertTrue(screens.shows(trips, "People's Square-Lujiazui"));
        // Select All runs before Apply, and 17.00 is the total the trips screen then shows; the
        // same figure must reappear on the screen that Apply leads to.
        screens.click(trips, R.id.laySelectAll);
        assertTrue(screens.shows(trips, "17.00"));
        screens.click(trips, R.id.btnApply);
        // Apply only opens a confirmation dialog, and nothing moves on until its tvSure is
        // clicked, so the check below depends on this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(screens.shows(screens.next(trips), "17.00"));
    }

    @Test
    public void allDayTicketsChosenAreSummedAndTheApplicationIsSubmitted() throws Exception {
        Activity invoices = screens.start(NavigateManager::startElectronicInvoiceAct);
        screens.click(invoices, R.id.flThreeQrCode);
        Activity tickets = screens.next(invoices);
        assertTrue(screens.shows(tickets, "45.00"));
        screens.click(tickets, R.id.laySelectAll);
        // Before Select All the screen already shows 45.00; after it, it must also show 63.00, the
        // figure the form is then expected to carry.
        assertTrue(screens.shows(tickets, "63.00"));
        screens.click(tickets, R.id.btnApply);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Activity form = screens.next(tickets);
        assertTrue(screens.shows(form, "63.00"));

        form.findViewById(R.id.rbPerson).performClick();
        ((EditText) form.findViewById(R.id.editInvoice)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.editPhone)).setText("13800138000");
        screens.click(form, R.id.btnCommit);
        // The form's btnCommit only opens a dialog, and that dialog has its own button with the
        // same id; clicking that button is what submits.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit).performClick();
        // Waiting for the form to finish keeps the next check from looking for a screen that has
        // not been started yet.
        screens.await(form::isFinishing);
        assertTrue(screens.shows(screens.next(form), "Submitted"));
        // History is started anew, so the amount must come back from the backend rather than from
        // the form, with the escaped character in front of it.
        assertTrue(screens.shows(screens.start(NavigateManager::startElectronicInvoiceHistoryAct), "\uFFE563.00"));
    }

    /** An application of two trips, as the application form sends it; then its history entry's detail. */
    private Activity appliedInvoiceDetail() throws Exception {
        // Built as the form would send it and posted directly, giving the history an entry of 8.00
        // for two flow ids without driving the form.
        InvoiceApplyinvoicePostReq req = new InvoiceApplyinvoicePostReq();
        req.mobile = "13800138000";
        req.email = "me@example.com";
        req.payerRegisterName = "Example Trading Co.";
        req.invoiceType = "personal";
        req.totalAmount = "8.00";
        req.invoiceOrderModelList = new ArrayList<>();
        for (String flowId : new String[]{"F1001", "F1002"}) {
            AppOrderModel order = new AppOrderModel();
            order.flowId = flowId;
            req.invoiceOrderModelList.add(order);
        }
        assertEquals("9999", RpcService.getRpcProxy(MetroApiService.class).invoiceApplyinvoicePost(req).errCode);

        Activity invoices = screens.start(NavigateManager::startElectronicInvoiceAct);
        screens.click(invoices, R.id.tvBillHistroy);
        Activity history = screens.next(invoices);
        assertTrue(screens.shows(history, "\uFFE58.00"));
        // The row is found by the payer name set on the request above, which ties this history
        // entry to that request.
        screens.clickRow(history, "Example Trading Co.");
        Activity detail = screens.next(history);
        assertTrue(screens.shows(detail, "Issued by Metro Operation Co."));
        return detail;
    }

    @Test
    public void anAppliedInvoiceIsSentToAnotherAddress() throws Exception {
        Activity detail = appliedInvoiceDetail();
        screens.click(detail, R.id.tvSendEmail);
        Activity email = screens.next(detail);
        ((EditText) email.findViewById(R.id.etEmial)).setText("new@example.com");
        screens.click(email, R.id.tvSub);
        screens.await(email::isFinishing);
        // The address is checked in the backend's stored mail record for this phone, so the test
        // passes only if the new address reached the backend.
        assertTrue(screens.backend.get("invoiceMails/13800138000").toString().contains("new@example.com"));
    }

    @Test
    public void anInvoiceListsItsTripsAndOpensItsPreview() throws Exception {
        Activity detail = appliedInvoiceDetail();
        screens.clickRow(detail, "Issued by Metro Operation Co.");
        Activity travel = screens.next(detail);
        assertTrue(screens.shows(travel, "Lujiazui-"));
        screens.click(travel, R.id.layCheckEle);
        PreViewActivity preview = (PreViewActivity) screens.next(travel);
        // The picture arrives asynchronously; the Save tap is useful only once the image view has
        // a drawable.
        screens.await(() -> preview.photView.getDrawable() != null);
        screens.tap(preview, "Save picture");
        assertEquals("Saved, see it in the album", ShadowToast.getTextOfLatestToast());
    }
}
