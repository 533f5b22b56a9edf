package com.app.shanghai.metro.ui.bustime;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/** A station's first and last trains, by area of the station. */
public interface BusTimeContract {

    interface View extends BaseView {
        void showBusTimeList();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBusTimeInfo(String area);
    }
}
