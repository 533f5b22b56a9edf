package com.app.shanghai.metro.ui.ticket.thirdcity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The ThirdCityCommon screen and its presenter.
 */
public interface ThirdCityCommonContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String payChannel, String mechNo, String xmMsg);

        public abstract void openCard(String mechNo);
    }
}
