/*
 * Pairs the arrival-reminder screen with its presenter: each Presenter request ends, on a
 * successful answer, in one of the View's show methods, and some failures reach the view through
 * onError. getLineStationList leads to showLineStationList and afterwards to showArriveTrainList.
 * getLocationPosition yields only a station name, which the screen can pass to the station
 * queries.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRsp;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrainRunTimeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Arrival reminding on a line: the station the user is at (from the position), its next trains
 * and their carriages' crowding, the position in a train from its beacons, notices.
 */
public interface ArrivalRemindContract {

    interface View extends BaseView {
        void showNoticeInfo(ArrayList<Notice> noticeList);

        void showStationLinesInfo(StationSimpleRsp rsp);

        void showArriveTrainList(TrainRunTimeDetail trainRunTimeModel);

        void showPosition(PositionRsp positionRsp);

        /**
         * Both lists arrive together; either may be empty, and both are empty when either request
         * failed.
         */
        void showArriveTime(List<StationRunTimeModelList> runTimeList, List<StationTrainFreeRspModel> trainFreeList);

        void showStationName(String stationName);

        void showLineNotice(String notice);

        void showLineStationList(ArrayList<Station> stationList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getArriveTime(String stationName);

        public abstract void getCurrentPosition(List<DeviceDesc> devices);

        public abstract void getLineStationList(String lineNo);

        public abstract void getLocationPosition();

        public abstract void getNoticeInfo();

        public abstract void getStationLinesInfo(String stationName);

        public abstract void getlineNotice();
    }
}
