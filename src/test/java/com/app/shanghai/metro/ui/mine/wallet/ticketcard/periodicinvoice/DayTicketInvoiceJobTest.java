/*
 * Exercises the day-ticket paper-invoice presenters without an activity, against a MetroBackend
 * reached through RpcService with an auth token put in ACache. ApplyInvocingPresenter lists active
 * tickets and invoices, and ApplicationForInvoicingPresenter applies and picks up. Both attach the
 * same Screen, so what one presenter causes can be read from what the other one shows next. The
 * second test calls the RPC proxy directly and reads the new application back from the backend's
 * store.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.InvoiceApplyinvoicePostReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicebyapplyidGetReq;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail.ApplicationForInvoicingDetailContract;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail.ApplicationForInvoicingPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** A paper invoice of day tickets: chosen, applied for, then picked up once. */
@RunWith(RobolectricTestRunner.class)
public class DayTicketInvoiceJobTest {

    private MetroBackend backend;
    private Context context;

    /**
     * A single stub serves both contracts. successes counts applySuccess calls, which the test
     * expects both from applying and from the first pickup. error keeps the latest message from
     * either showMsg or onError.
     */
    class Screen implements ApplyInvocingContract.View, ApplicationForInvoicingDetailContract.View {
        List<DayTicketActivesModel> tickets;
        List<DayTicketInvoiceFlows> invoices;
        int successes;
        String error;

        @Override public void showActiveDayTickList(List<DayTicketActivesModel> data) { tickets = data; }
        @Override public void showInvoiceList(List<DayTicketInvoiceFlows> data) { invoices = data; }
        @Override public void applySuccess() { successes++; }
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { error = msg; }
        @Override public void onError(String msg) { error = msg; }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Same polling as elsewhere: up to 250 rounds of 20 ms, idling the main looper each time,
        // and returning quietly on a timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void appliedTicketsBecomeAnInvoiceThatIsPickedUpOnce() throws Exception {
        ApplyInvocingPresenter lists = new ApplyInvocingPresenter(new DataService(context));
        ApplicationForInvoicingPresenter detail = new ApplicationForInvoicingPresenter(new DataService(context));
        Screen screen = new Screen();
        lists.attachView(screen);
        detail.attachView(screen);

        lists.getActiveDayTicketList();
        await(() -> screen.tickets != null);
        assertEquals(2, screen.tickets.size());

        // Applying for the first listed ticket should raise successes to 1.
        detail.applyForInvoice(screen.tickets.get(0).activeDayTicketId);
        await(() -> screen.successes == 1);
        // Cleared so the wait below needs a fresh list, and that list must have lost the ticket
        // just applied for.
        screen.tickets = null;
        lists.getActiveDayTicketList();
        lists.getInvoiceList();
        await(() -> screen.tickets != null && screen.invoices != null);
        assertEquals(1, screen.tickets.size());
        // The status string the backend gives an invoice right after the application.
        assertEquals("0", screen.invoices.get(0).getStatus());

        String invoiceId = screen.invoices.get(0).getInvoiceId();
        detail.checkforinvoice(invoiceId);
        await(() -> screen.successes == 2);
        // A second pickup of the same invoice must end with the backend's refusal message instead
        // of a third success.
        detail.checkforinvoice(invoiceId);
        await(() -> screen.error != null);
        assertEquals("the invoice was picked up already", screen.error);
    }

    @Test
    public void aDayTicketInvoiceIsFoundByItsApplyId() throws Exception {
        MetroApiService api = RpcService.getRpcProxy(MetroApiService.class);
        InvoiceApplyinvoicePostReq req = new InvoiceApplyinvoicePostReq();
        req.mobile = "13800138000";
        req.payerRegisterName = "Li Lei";
        req.invoiceType = "personal";
        req.totalAmount = "18.00";
        req.invoiceOrderModelList = new ArrayList<>();
        AppOrderModel order = new AppOrderModel();
        order.flowId = "D2001";
        req.invoiceOrderModelList.add(order);
        // Goes through invoiceApplyinvoiceDayPost, the day-ticket endpoint, rather than the
        // invoiceApplyinvoicePost used for electronic invoices.
        assertEquals("9999", api.invoiceApplyinvoiceDayPost(req).errCode);

        // The applyId is not among the response fields checked above, so it is read from the
        // backend's stored applications for this phone, taking the first one.
        String applyId = backend.get("invoiceApplications/13800138000").getAsJsonArray().get(0)
                .getAsJsonObject().get("applyId").getAsString();
        assertEquals("9999", api.queryTicListByInvoiceId(new InvoiceQueryinvoicebyapplyidGetReq(applyId)).errCode);
    }
}
