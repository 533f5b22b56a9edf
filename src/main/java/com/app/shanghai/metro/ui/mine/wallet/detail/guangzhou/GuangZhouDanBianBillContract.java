package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GuangZhouDanBianBean;

import java.util.List;

/**
 * Guangzhou trips that need a fare made up, and the make-up request.
 */
public interface GuangZhouDanBianBillContract {

    interface View extends BaseView {
        void showSupList(List<GuangZhouDanBianBean> tripList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGuangzhouSupBillList();
    }
}
