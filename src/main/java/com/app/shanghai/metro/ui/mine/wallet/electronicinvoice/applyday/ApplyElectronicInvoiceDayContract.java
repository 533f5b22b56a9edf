/*
 * Declares the same six presenter calls and four view callbacks as the trip-order invoice
 * contract, with the same types, for the day-ticket form. These cover submitting an
 * AppInvoiceApply, checking or starting Alipay authorization, unSubrieAuth, and looking up company
 * titles by name, either as a list of strings or as one detail.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.applyday;

import android.app.Activity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;

import java.util.List;

/**
 * The invoice form of day-ticket orders: the application, the Alipay authorization and the company title lookup.
 */
public interface ApplyElectronicInvoiceDayContract {

    interface View extends BaseView {
        void commitStatus(String msg);

        void isAuth(boolean auth, String aliUid);

        void showCompanyDetail(InvoiceTitleDetailResp resp);

        void showCompanyList(List<String> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void applayInvoice(AppInvoiceApply appInvoiceApply);

        public abstract void checkIsAuth(String code);

        public abstract void queryCompany(String name);

        public abstract void queryCompanyDetail(String name);

        public abstract void toAlipayAuth(Activity activity);

        public abstract void unSubrieAuth();
    }
}
