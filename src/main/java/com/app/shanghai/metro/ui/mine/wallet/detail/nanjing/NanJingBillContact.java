package com.app.shanghai.metro.ui.mine.wallet.detail.nanjing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.NJBillResp;

/**
 * Nanjing ride bills, pages numbered from 1; the answer handed to the view holds every row loaded
 * so far.
 */
public interface NanJingBillContact {

    interface View extends BaseView {
        void showWalletDetailData(NJBillResp res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh);
    }
}
