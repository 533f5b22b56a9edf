/*
 * Pairs a view that shows GuangZhouBillBean rows and also receives a URL through showUrl with a
 * presenter that requests one numbered page at a time.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GuangZhouBillBean;

import java.util.List;

/**
 * Guangzhou trip records (pages from 1) and the invoice page.
 */
public interface GuangZhouBillContract {

    interface View extends BaseView {
        void showBillList(List<GuangZhouBillBean> list);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGuangZhouBillList(int page);
    }
}
