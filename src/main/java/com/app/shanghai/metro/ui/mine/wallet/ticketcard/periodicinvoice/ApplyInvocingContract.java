/*
 * Declares the contract of the day-ticket invoice screens. The view receives the activated tickets
 * and the invoice applications, and each of the presenter's two requests delivers one of those
 * lists.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;

import java.util.List;

/**
 * Invoices of day tickets: the activated tickets to choose from, and the applications made.
 */
public interface ApplyInvocingContract {

    interface View extends BaseView {
        void showActiveDayTickList(List<DayTicketActivesModel> data);

        void showInvoiceList(List<DayTicketInvoiceFlows> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Its result arrives through showActiveDayTickList.
         */
        public abstract void getActiveDayTicketList();

        public abstract void getInvoiceList();
    }
}
