package com.app.shanghai.metro.ui.bustime;

import javax.inject.Inject;

/**
 * The times come with the station the screen is started with; choosing an area ("01", "02",
 * "03") keeps it and has the view show its list again.
 */
public class BusTimePresenter extends BusTimeContract.Presenter {

    private String mArea = "01";

    @Inject
    public BusTimePresenter() {
    }

    @Override
    public void getBusTimeInfo(String area) {
        mArea = area;
        if (mView != null) {
            mView.showBusTimeList();
        }
    }

    public String getArea() {
        return mArea;
    }
}
