/*
 * Contract for choosing a station: the presenter fetches lines, all stations, nearby stations or
 * one line's stations, and the view gets each list through its own method.
 */
package com.app.shanghai.metro.ui.choicestation;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;

import java.util.ArrayList;

/** Choosing a station: by line, from all stations, or near the user. */
public interface ChoiceStationContract {

    interface View extends BaseView {
        /**
         * Note the capital S in this method's name.
         */
        void ShowAllLinesInfo(ArrayList<Line> list);

        void showAllStationInfo(ArrayList<Station> list);

        void showNearStationInfo(ArrayList<Station> list);

        void showLineStationList(ArrayList<Station> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAllLinesInfo();

        public abstract void getAllStationInfo();

        public abstract void getNearStationInfo();

        /**
         * Takes a line number and returns that line's stations through showLineStationList.
         */
        public abstract void getLineStationList(String lineNo);
    }
}
