/*
 * Loads the invoices of one application id from the backend through BaseObserverNew and shows
 * them. A failure reaches the view as onError with the message only; the code is dropped.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.detail;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.TInvoiceInfoModel;

import java.util.List;

import javax.inject.Inject;

public class ElectronicInvoiceDetailPresenter extends ElectronicInvoiceDetailContract.Presenter {

    /**
     * Injected once through the constructor and never replaced.
     */
    private final DataService mDataService;

    @Inject
    public ElectronicInvoiceDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void queryInvoiceList(String applyId) {
        mDataService.invoiceQueryinvoicebyapplyidGet(applyId, new BaseObserverNew<List<TInvoiceInfoModel>>(mView) {
            @Override
            public void next(List<TInvoiceInfoModel> list) {
                // The list goes to the view as received, with no filtering or sorting here.
                mView.showInvoiceList(list);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }
}
