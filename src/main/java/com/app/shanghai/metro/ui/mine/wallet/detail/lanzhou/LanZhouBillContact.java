/*
 * Couples a view that renders AccrossBean trip lists with a presenter that, unlike the Hangzhou
 * and Ningbo contracts, also takes the city code from its caller.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.lanzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.AccrossBean;

import java.util.List;

/**
 * Lanzhou trips (entry and exit records), pages numbered from 1.
 */
public interface LanZhouBillContact {

    interface View extends BaseView {
        void showWalletDetailData(List<AccrossBean> orderList);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The city is chosen by the caller, not fixed in the presenter; the argument order is
         * city, page size, page number.
         */
        public abstract void getOrderList(String cityCode, int pageSize, int pageNo);
    }
}
