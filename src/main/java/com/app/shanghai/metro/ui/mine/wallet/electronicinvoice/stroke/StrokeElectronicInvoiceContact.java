package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.AppOrderModel;

import java.util.List;

/**
 * The trip orders that may be invoiced, page by page, and the choice of those to invoice.
 */
public interface StrokeElectronicInvoiceContact {

    interface View extends BaseView {
        /** One more page. */
        void showEleInvoiceList(List<AppOrderModel> list);

        /** Every order at once (nothing more to load). */
        void showEleInvoiceAllList(List<AppOrderModel> list);

        void showSelectInvoices(String count, double amount);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getEleInvoiceList(String flowId, int pageSize);

        public abstract void calculateInvoice(List<AppOrderModel> list);

        public abstract boolean checkSelected(List<AppOrderModel> list);

        public abstract List<AppOrderModel> getSelectedOrder(List<AppOrderModel> list);
    }
}
