package com.app.shanghai.metro.ui.ticket.thirdcity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.XmSignApplyRsp;

/**
 * The ThirdCityCommon screen and its presenter.
 */
public interface ThirdCityCommonContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String payChannel, String mechNo, String xmMsg);

        public abstract void onError(String errCode, String msg);

        public abstract void next(XmSignApplyRsp response);

        public abstract void openCard(String mechNo);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
