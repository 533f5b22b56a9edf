/*
 * Pairs a presenter that opens the family ticket at a QR code index with a view told of success or
 * failure.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * MVP contract of confirming (opening) a family ticket.
 */
public interface HomeTicketSureContract {
    interface View extends BaseView {
        void openSuccess();

        void openFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openFamilyTick(int qrCodeIndex);
    }
}
