/*
 * Takes an electronic invoice from the list of trips to the application and back, with each
 * presenter using a real DataService against a backend signed in at setUp. Two hand-written views
 * record what the presenters hand them: Trips keeps the last list and the selection summary, and
 * Form keeps the status an application ends in. The helpers load the list and wait for it, or
 * build an enterprise application for the given orders and tax number. The tests check that
 * invoiced trips leave the list, that a second application for the same trips is refused, and that
 * an empty tax number is refused.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceContract;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoicePresenter;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke.StrokeElectronicInvoiceContact;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke.StrokeElectronicInvoicePrenenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** An electronic invoice of trips: the trips to choose from, the application, and what it leaves. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceJobTest {

    private MetroBackend backend;
    private Context context;

    /** The trip list screen: what the presenter hands it. */
    class Trips implements StrokeElectronicInvoiceContact.View {
        /**
         * Set by both list callbacks; loadTrips() resets it to null so it can wait for a new list.
         */
        List<AppOrderModel> shown;
        /**
         * The selected count and amount joined by a space, such as "2 8.0" for two trips totalling
         * 8.0.
         */
        String count;

        @Override public void showEleInvoiceList(List<AppOrderModel> list) { shown = list; }
        @Override public void showEleInvoiceAllList(List<AppOrderModel> list) { shown = list; }
        @Override public void showSelectInvoices(String count, double amount) { this.count = count + " " + amount; }
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { }
        @Override public void onError(String msg) { }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    /** The application form: the status it goes on to ("" when accepted, else the refusal). */
    class Form implements ApplyElectronicInvoiceContract.View {
        /**
         * Stays null until commitStatus is called, which lets await() tell "no answer yet" apart
         * from an accepted "".
         */
        String status;

        @Override public void commitStatus(String msg) { status = msg; }
        @Override public void isAuth(boolean auth, String aliUid) { }
        @Override public void showCompanyDetail(InvoiceTitleDetailResp resp) { }
        @Override public void showCompanyList(List<String> list) { }
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { }
        @Override public void onError(String msg) { }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // Every test starts signed in, since both the list and the application need a session.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of sleeping 20 ms and then running the main looper; it returns quietly
        // on timeout, so the assert that follows is what fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<AppOrderModel> loadTrips(StrokeElectronicInvoicePrenenter presenter, Trips trips) throws InterruptedException {
        // Without this reset, a list from an earlier load would end the wait at once.
        trips.shown = null;
        presenter.getEleInvoiceList("", 20);
        await(() -> trips.shown != null);
        return trips.shown;
    }

    /**
     * Always an enterprise invoice with a fixed total of "8.00"; only the orders and the tax
     * number vary.
     */
    private AppInvoiceApply application(List<AppOrderModel> orders, String taxNo) {
        AppInvoiceApply apply = new AppInvoiceApply();
        apply.mobile = "13800138000";
        apply.email = "me@example.com";
        apply.payerRegisterName = "Shanghai Example Trading Co., Ltd.";
        apply.payerRegisterNo = taxNo;
        apply.invoiceType = "enterprise";
        apply.invoiceContent = "fares";
        apply.totalAmount = "8.00";
        apply.invoiceOrderModelList = orders;
        return apply;
    }

    @Test
    public void invoicedTripsLeaveTheListAndCanNotBeInvoicedTwice() throws Exception {
        StrokeElectronicInvoicePrenenter list = new StrokeElectronicInvoicePrenenter(new DataService(context));
        Trips trips = new Trips();
        list.attachView(trips);
        List<AppOrderModel> all = loadTrips(list, trips);
        assertEquals(4, all.size());
        all.get(0).isSelected = true;
        all.get(1).isSelected = true;
        // Counts the selected trips and adds up their amounts; the two chosen ones total 8.0.
        list.calculateInvoice(all);
        assertEquals("2 8.0", trips.count);

        ApplyElectronicInvoicePresenter apply = new ApplyElectronicInvoicePresenter(new DataService(context));
        Form form = new Form();
        apply.attachView(form);
        // Takes the selected trips out of the full list; the same list is applied for twice below.
        List<AppOrderModel> chosen = list.getSelectedOrder(all);
        apply.applayInvoice(application(chosen, "91310000EXAMPLE01"));
        await(() -> form.status != null);
        assertEquals("", form.status);

        List<String> left = new ArrayList<>();
        for (AppOrderModel order : loadTrips(list, trips)) {
            left.add(order.flowId);
        }
        // Only the two trips that were not chosen are left, so the invoiced ones have left the
        // list.
        assertEquals(java.util.Arrays.asList("F1003", "F1004"), left);

        // Reset so that await() waits for the second application's status rather than seeing the
        // first one's "".
        form.status = null;
        apply.applayInvoice(application(chosen, "91310000EXAMPLE01"));
        await(() -> form.status != null);
        // The same trips applied for again are refused, and the message names the first of them.
        assertEquals("order F1001 can't be invoiced", form.status);
    }

    @Test
    public void anEnterpriseInvoiceNeedsTheTaxNumber() throws Exception {
        ApplyElectronicInvoicePresenter apply = new ApplyElectronicInvoicePresenter(new DataService(context));
        Form form = new Form();
        apply.attachView(form);
        AppOrderModel trip = new AppOrderModel();
        trip.flowId = "F1003";
        List<AppOrderModel> orders = new ArrayList<>();
        orders.add(trip);
        // An empty tax number on an enterprise application is refused, with a message that names
        // the field.
        apply.applayInvoice(application(orders, ""));
        await(() -> form.status != null);
        assertEquals("payerRegisterNo must not be empty", form.status);
    }
}
