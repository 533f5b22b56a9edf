/*
 * Declares the screen that lists the orders behind one invoice, and the presenter that fetches
 * them. There is one query for trips and one for day tickets, and both are answered through
 * showTravel.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.travel;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.AppOrderModel;

import java.util.List;

/**
 * The orders (trips or day tickets) that one invoice covers.
 */
public interface ElectronicInvoiceTravelContract {

    interface View extends BaseView {
        void showTravel(List<AppOrderModel> datas);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void queryTravel(String invoiceId);

        public abstract void queryTravelDay(String invoiceId);
    }
}
