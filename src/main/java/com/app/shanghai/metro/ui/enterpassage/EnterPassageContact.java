package com.app.shanghai.metro.ui.enterpassage;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;

/**
 * The entrances of a station, each with the places around it.
 */
public interface EnterPassageContact {
    interface View extends BaseView {
        void showEnterPassageInfo(ArrayList<EnterPassageModel> poiItem);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPoiData(String stationName);
    }
}
