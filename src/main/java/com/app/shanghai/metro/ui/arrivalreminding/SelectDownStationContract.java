package com.app.shanghai.metro.ui.arrivalreminding;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Station;

import java.util.ArrayList;

/** Choosing the station to get off at: the stations of the line. */
public interface SelectDownStationContract {

    interface View extends BaseView {
        void showLineStationList(ArrayList<Station> stations);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLineStationList(String lineNo);
    }
}
