/*
 * Links the invoice detail screen to its presenter. queryInvoiceList takes an application id, and
 * the invoices found arrive as a list of TInvoiceInfoModel.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.TInvoiceInfoModel;

import java.util.List;

/**
 * One invoice application and the invoices issued for it.
 */
public interface ElectronicInvoiceDetailContract {

    interface View extends BaseView {
        void showInvoiceList(List<TInvoiceInfoModel> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void queryInvoiceList(String applyId);
    }
}
