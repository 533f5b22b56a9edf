package com.app.shanghai.metro.ui.mine.wallet.detail.hefei;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.HFOrderDetail;

import java.util.List;

/**
 * Hefei ride bills, paged by the id of the last row shown ("" for the first page).
 */
public interface HeFeiBillContract {

    interface View extends BaseView {
        void showBillList(List<HFOrderDetail> bills);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHefeiBillList(String flowId);
    }
}
