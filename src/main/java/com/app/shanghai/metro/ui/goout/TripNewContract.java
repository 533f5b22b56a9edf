/*
 * Contract for the trip tab with its map of stations. The presenter fetches adverts, collected
 * stations, notices, the user's position, a position from a list of devices, and a station's
 * details by name, and it adds or removes collected stations. The view has methods for each of
 * these results and is also told whether its fragment is visible.
 */
package com.app.shanghai.metro.ui.goout;

import com.amap.api.services.help.Tip;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRsp;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.stationCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip tab (map of stations): adverts, collected stations, notices, the user's position, the
 * position in a train from its beacons, a station's details and collecting it.
 */
public interface TripNewContract {

    interface View extends BaseView {
        void showStationDetail(StationSimpleRsp rsp);

        /**
         * Gets true or false for the fragment's visibility.
         */
        void fragmentStatus(boolean visible);

        /**
         * Gets a flag together with the station id that was collected.
         */
        void collectSuccess(String flag, String stationId);

        /**
         * Gets the collection id that was removed.
         */
        void deleteCollectSuccess(String stationCollectId);

        /**
         * Gets the PositionRsp built from the devices.
         */
        void showPosition(PositionRsp rsp);

        void showIvAdvert(List<BannerAd> list);

        /**
         * Adverts for the bottom slot, apart from those in showIvAdvert.
         */
        void showIvAdvertBottom(List<BannerAd> list);

        void showCollectStation(ArrayList<stationCollect> list);

        void showNoticeInfo(ArrayList<Notice> list);

        /**
         * Gets the position as an AMap Tip.
         */
        void setLocationPosition(Tip tip);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBanner();

        public abstract void getCollectionList();

        /**
         * Takes the devices seen, as DeviceDesc entries.
         */
        public abstract void getCurrentPosition(List<DeviceDesc> devices);

        public abstract void getLocationPosition();

        public abstract void getNoticeInfo();

        /**
         * Takes the station's code, name and location, all as strings.
         */
        public abstract void collectStation(String stationCode, String stationName, String location);

        /**
         * Removal goes by collection id, not by station code.
         */
        public abstract void deleteCollection(String stationCollectId);

        /**
         * The station is looked up by name.
         */
        public abstract void getNewStationDetail(String stationName);
    }
}
