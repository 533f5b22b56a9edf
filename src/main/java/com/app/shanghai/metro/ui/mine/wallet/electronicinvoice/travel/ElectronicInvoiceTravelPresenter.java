/*
 * Fetches the orders covered by one invoice, trips through one service call and day tickets
 * through another, and hands either list to the view unchanged.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.travel;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.AppOrderModel;

import java.util.List;

import javax.inject.Inject;

public class ElectronicInvoiceTravelPresenter extends ElectronicInvoiceTravelContract.Presenter {

    private final DataService mDataService;

    @Inject
    public ElectronicInvoiceTravelPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void queryTravel(String invoiceId) {
        mDataService.invoiceQuerytravelflowlistbyinvoiceidGet(invoiceId, observer());
    }

    @Override
    public void queryTravelDay(String invoiceId) {
        mDataService.queryTicListByInvoiceId(invoiceId, observer());
    }

    /**
     * Each query gets a fresh observer. Both send the list to showTravel and a failure to the
     * view's onError with the message only, so the view cannot tell which query answered.
     */
    private BaseObserverNew<List<AppOrderModel>> observer() {
        return new BaseObserverNew<List<AppOrderModel>>(mView) {
            @Override
            public void next(List<AppOrderModel> list) {
                mView.showTravel(list);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        };
    }
}
