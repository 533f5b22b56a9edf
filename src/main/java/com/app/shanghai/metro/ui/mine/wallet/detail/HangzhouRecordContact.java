/*
 * Declares the Hangzhou record screen's contract: the presenter loads one page, with number and
 * size given as strings, and the view receives the bill list.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BillListRsp;

/**
 * Hangzhou ride records, pages numbered from 1.
 */
public interface HangzhouRecordContact {

    interface View extends BaseView {
        void showWalletDetailData(BillListRsp data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh);
    }
}
