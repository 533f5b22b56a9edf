package com.app.shanghai.metro.ui.stationfacility;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.StationBaseRes;

/** A station's facilities (lifts by line) and its mask sale points, both from the station base info. */
public interface StationFacilityContact {

    interface View extends BaseView {
        void showStationFacilityInfo(StationBaseRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(String stationName);

        public abstract void getMask(String stationName);
    }
}
