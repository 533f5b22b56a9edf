/*
 * Pairs the in-station navigation screen with its presenter. getLineStationList answers with
 * showLineStationList. queryDetail answers with the hall position, the entries on three sides, and
 * the facilities split into left and right.
 */
package com.app.shanghai.metro.ui.arrivalreminding.instation;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BlueToothElementDetail;
import com.app.shanghai.metro.output.BlueToothElementDetailInfo;
import com.app.shanghai.metro.output.Station;

import java.util.ArrayList;
import java.util.List;

/** The station hall of the arriving station: where it lies, its exits, transfers and facilities. */
public interface InStationNavigationContract {

    interface View extends BaseView {
        void showLineStationList(ArrayList<Station> data);

        void showStationHallPosition(int currentTemp);

        void showEnterInfo(List<BlueToothElementDetailInfo> lefts, List<BlueToothElementDetailInfo> middles,
                           List<BlueToothElementDetailInfo> rights);

        void showFacility(List<BlueToothElementDetail> elementDetails);

        void showFacility(List<BlueToothElementDetail> leftelements, List<BlueToothElementDetail> rightelements);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLineStationList(String lineNo);

        /**
         * upOrDown picks the hall record for the direction travelled, compared as text with each
         * record's direction.
         */
        public abstract void queryDetail(String stationId, int upOrDown);
    }
}
