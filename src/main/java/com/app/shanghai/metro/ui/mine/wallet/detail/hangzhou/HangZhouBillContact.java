/*
 * Couples a view that renders AccrossBean trip lists with a presenter asked for pages by size and
 * number. BasePresenter's type parameter ties the presenter to this View.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.hangzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.AccrossBean;

import java.util.List;

/**
 * Hangzhou trips (entry and exit records), pages numbered from 1.
 */
public interface HangZhouBillContact {

    interface View extends BaseView {
        void showWalletDetailData(List<AccrossBean> accrossBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * pageSize comes before pageNo, e.g. getOrderList(20, 1) for the first page of twenty.
         */
        public abstract void getOrderList(int pageSize, int pageNo);
    }
}
