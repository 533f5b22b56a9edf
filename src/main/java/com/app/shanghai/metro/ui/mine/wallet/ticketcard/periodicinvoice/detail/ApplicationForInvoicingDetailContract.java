package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * An invoice application of day tickets: submitting it, and confirming the pickup of the invoice.
 */
public interface ApplicationForInvoicingDetailContract {

    interface View extends BaseView {
        void applySuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        /** orderIds: the chosen tickets' ids, comma separated. */
        public abstract void applyForInvoice(String orderIds);

        public abstract void checkforinvoice(String invoiceId);
    }
}
