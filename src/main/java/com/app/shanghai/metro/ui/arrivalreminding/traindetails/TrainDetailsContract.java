package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationCongestionModel;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrailDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A train on its line: its carriages, the stations of the line, the next arrival and its
 * countdown, notices, the station's crowding limits, opening doors, picture and video.
 */
public interface TrainDetailsContract {

    interface View extends BaseView {
        void showTrainList(List<TrailDetailModel> trainDetails);

        void showArriveStation(String stName, boolean isArrive, int upOrDown);

        void showArriveTime(long time, String endName, List<StationTrainFreeRspModel> trainFreeList);

        void showLineStationList(ArrayList<Station> stationList);

        void showNoticeInfo(ArrayList<Notice> noticeList);

        void showLimit(List<StationCongestionModel> list);

        void showOpenDirection(String openDirection);

        void showVideo(String videoRecordType);

        void showStationBgc(String url, String clickUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTrainDetail(String lineNo);

        public abstract void getLineStationList(String line);
    }
}
