/*
 * Loads trip orders that can be invoiced and totals the ticket amounts of the ticked ones. It
 * keeps mOrders, the orders loaded so far, so that selectAll can untick them and recount without a
 * reload. Pages are appended to mOrders as they arrive. A request with an empty or null flowId
 * starts the list again, and ticking all replaces it with the answer to a single request.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.AppOrderModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Trip orders to invoice: pages of them, the chosen count and total (of their ticket amounts).
 */
public class StrokeElectronicInvoicePrenenter extends StrokeElectronicInvoiceContact.Presenter {

    private final DataService mDataService;

    /** The orders shown, the same objects as the list's. */
    private final List<AppOrderModel> mOrders = new ArrayList<>();

    @Inject
    public StrokeElectronicInvoicePrenenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getEleInvoiceList(String flowId, int pageSize) {
        mDataService.invoiceQueryorderlistGet(flowId, pageSize, new BaseObserverNew<List<AppOrderModel>>(mView) {
            @Override
            public void next(List<AppOrderModel> list) {
                // An empty or null flowId asks for the first page, so earlier pages are dropped;
                // any other flowId appends the page to those already held.
                if (flowId == null || flowId.isEmpty()) {
                    mOrders.clear();
                }
                mOrders.addAll(list);
                mView.showEleInvoiceList(list);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    /** Ticking "all" loads every order, all chosen; unticking clears the choice. */
    public void selectAll(boolean selected) {
        if (!selected) {
            for (AppOrderModel order : mOrders) {
                order.isSelected = false;
            }
            calculateInvoice(mOrders);
            return;
        }
        // An empty flowId with Integer.MAX_VALUE as page size asks for one page as large as
        // possible, and its answer is shown as the whole list. Every order in it is ticked before
        // it replaces mOrders.
        mDataService.invoiceQueryorderlistGet("", Integer.MAX_VALUE, new BaseObserverNew<List<AppOrderModel>>(mView) {
            @Override
            public void next(List<AppOrderModel> list) {
                for (AppOrderModel order : list) {
                    order.isSelected = true;
                }
                mOrders.clear();
                mOrders.addAll(list);
                mView.showEleInvoiceAllList(list);
                // Counted on the new list, which now holds the same orders as mOrders.
                calculateInvoice(list);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void calculateInvoice(List<AppOrderModel> list) {
        int count = 0;
        double amount = 0;
        for (AppOrderModel order : list) {
            if (order.isSelected) {
                count++;
                // Sums tickAmt, where the day-ticket presenter sums amount.
                amount += parse(order.tickAmt);
            }
        }
        mView.showSelectInvoices(String.valueOf(count), amount);
    }

    @Override
    public boolean checkSelected(List<AppOrderModel> list) {
        return !getSelectedOrder(list).isEmpty();
    }

    @Override
    public List<AppOrderModel> getSelectedOrder(List<AppOrderModel> list) {
        List<AppOrderModel> selected = new ArrayList<>();
        for (AppOrderModel order : list) {
            if (order.isSelected) {
                selected.add(order);
            }
        }
        return selected;
    }

    /**
     * Null, or text that Double.parseDouble rejects, gives 0. For example, " 3.5 " gives 3.5 after
     * trimming, and "abc" gives 0.
     */
    static double parse(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
