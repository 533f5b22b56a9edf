/*
 * Sends the two invoice actions through DataService and reports each success to the view with the
 * same applySuccess callback, so the view cannot tell which action finished.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;

import javax.inject.Inject;

public class ApplicationForInvoicingPresenter extends ApplicationForInvoicingDetailContract.Presenter {

    private final DataService mDataService;

    @Inject
    public ApplicationForInvoicingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void applyForInvoice(String orderIds) {
        // Nothing in ResponseData is read, and reaching next alone triggers applySuccess.
        mDataService.dayticketinvoiceApplyforinvoicePost(orderIds, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData data) {
                mView.applySuccess();
            }
        });
    }

    @Override
    public void checkforinvoice(String invoiceId) {
        // invoiceId is passed through as given, and success again calls applySuccess.
        mDataService.dayticketinvoiceCheckforinvoicePost(invoiceId, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData data) {
                mView.applySuccess();
            }
        });
    }
}
