/*
 * Contract for the earlier trip tab: the presenter fetches search history, the top advert,
 * collected stations, trip reminders, the position, nearby stations and scenery by point, notices
 * and arrival times, and the view has one show method for each kind of data.
 */
package com.app.shanghai.metro.ui.goout;

import com.amap.api.services.core.LatLonPoint;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.stationCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier trip tab: search history, top advert, collected stations, trip reminders, nearby
 * stations with their next trains, and notices.
 */
public interface TripContract {

    interface View extends BaseView {
        /**
         * Search history comes as label tags.
         */
        void showSearchRecord(ArrayList<LabelTag> tagList);

        void showIvAdvert(ArrayList<BannerAd> list);

        void showCollectStation(ArrayList<stationCollect> list);

        /**
         * Reminders come as a single string, not a list.
         */
        void showTripRemindList(String remindList);

        void showNearStationInfo(ArrayList<Station> list);

        void showNoticeInfo(List<Notice> list);

        /**
         * Next-train times, as a list of StationRunTimeModelList.
         */
        void showArriveTime(List<StationRunTimeModelList> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSearchRecord();

        public abstract void getTopBanner();

        public abstract void getCollectionList();

        public abstract void getTripRemindList();

        /**
         * Takes no argument, unlike the two lookups below, which take a LatLonPoint.
         */
        public abstract void getLocationPosition();

        /**
         * Takes the point to search around.
         */
        public abstract void getNearStationInfo(LatLonPoint point);

        public abstract void getNoticeInfo();

        /**
         * The View has no method for scenery results.
         */
        public abstract void getNearSceneryInfo(LatLonPoint point);

        /**
         * Takes no station; it has no argument.
         */
        public abstract void getArriveTime();
    }
}
