/*
 * Pairs the Xuzhou trip screen with its presenter. getOrderList takes the page size first and the
 * page number second, and the rows arrive as AccrossBean objects.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.xuzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.AccrossBean;

import java.util.List;

/**
 * Xuzhou trips (entry and exit records), pages numbered from 1.
 */
public interface XuZhouBillContact {

    interface View extends BaseView {
        void showWalletDetailData(List<AccrossBean> walletDetailList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderList(int pageSize, int pageNo);
    }
}
