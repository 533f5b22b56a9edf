/*
 * Loads day-ticket orders that can be invoiced, and works out the count and summed amount of the
 * orders the user has ticked. Each page from the data service goes straight to the view, and the
 * presenter keeps no list of its own. So calculateInvoice, checkSelected and getSelectedOrder all
 * read the isSelected flags on whatever list the view passes in.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.storeday;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.AppOrderModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Day-ticket orders to invoice: pages of them, the chosen count and total (of their amounts).
 */
public class StrokeElectronicInvoiceDayPrenenter extends StrokeElectronicInvoiceDayContact.Presenter {

    private final DataService mDataService;

    @Inject
    public StrokeElectronicInvoiceDayPrenenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getEleInvoiceList(String flowId, int pageSize) {
        // flowId and pageSize go to the service unchanged. Errors reach the view as their message
        // only, and the code is dropped.
        mDataService.dayticinvoiceQueryorderlistGet(flowId, pageSize, new BaseObserverNew<List<AppOrderModel>>(mView) {
            @Override
            public void next(List<AppOrderModel> list) {
                mView.showEleInvoiceList(list);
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
                try {
                    // A null amount adds 0, and surrounding spaces are trimmed, so " 12.5 " counts
                    // as 12.5. A ticked order is still counted when its amount adds nothing.
                    amount += order.amount == null ? 0 : Double.parseDouble(order.amount.trim());
                } catch (NumberFormatException e) {
                    // an unreadable amount adds nothing
                }
            }
        }
        mView.showSelectInvoices(String.valueOf(count), amount);
    }

    @Override
    public boolean checkSelected(List<AppOrderModel> list) {
        // True when at least one order in the list is ticked; an empty list gives false.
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
}
