/*
 * Pairs the toilet-info screen with ToiletInfoPresenter. initData takes a station, and the view
 * receives the station's base info through showToiletInfoInfo or an error message through onError.
 */
package com.app.shanghai.metro.ui.toilet;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

/** A station's toilets and level diagrams, from its base info. */
public interface ToiletInfoContact {

    interface View extends BaseView {
        void showToiletInfoInfo(StationBaseRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(Station station);
    }
}
