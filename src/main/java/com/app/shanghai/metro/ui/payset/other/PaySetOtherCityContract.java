/*
 * Declares the other-city pay settings exchange: getThirdCity is the presenter's request, and the
 * view takes the city list, the opened channels and a plain refresh signal.
 */
package com.app.shanghai.metro.ui.payset.other;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.QrMarchant;
import java.util.List;

/**
 * The PaySetOtherCity screen and its presenter.
 */
public interface PaySetOtherCityContract {

    interface View extends BaseView {
        void showPayList(List<QrMarchant> list);

        void showOpenedList(List<ChannelPayDetail> list);

        void updateList();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getThirdCity();
    }
}
