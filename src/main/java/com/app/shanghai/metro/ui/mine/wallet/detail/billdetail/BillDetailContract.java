/*
 * The view gets a bill's detail, a notice banner and the customer service address; the presenter
 * loads a bill by flow id and fetches that address.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.billdetail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.UserFlowDetailResq;

/**
 * The detail of one wallet bill, and the customer service page.
 */
public interface BillDetailContract {

    interface View extends BaseView {
        void showBillDetail(UserFlowDetailResq resq);

        void showNotice(BannerAd bannerAd);

        /**
         * Receives the address the presenter fetched.
         */
        void toKefu(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initBillDetail(String flowId);

        public abstract void getKeFuUrl();
    }
}
