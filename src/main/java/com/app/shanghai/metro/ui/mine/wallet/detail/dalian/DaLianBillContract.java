package com.app.shanghai.metro.ui.mine.wallet.detail.dalian;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.SzBillDetail;

import java.util.List;

/**
 * Dalian ride bills, paged by the flow id of the last row shown ("" for the first page).
 */
public interface DaLianBillContract {

    interface View extends BaseView {
        void showBillList(List<SzBillDetail> billList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSuZhouBillList(String assetFlowId);
    }
}
