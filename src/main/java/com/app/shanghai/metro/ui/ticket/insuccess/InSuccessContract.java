/*
 * Pairs the in-station and out-station result screens with the presenter that feeds them. Each
 * Presenter request, once answered, calls back one View method with banners, market cards,
 * next-train times, score tags or a countdown second. The station line lookup is the exception and
 * answers through a listener instead of the view. InSuccessPresenter implements it.
 */
package com.app.shanghai.metro.ui.ticket.insuccess;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.TravelScoreReq;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.TMarketModel;
import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.ui.home.HomeNewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP contract of the in-station and out-station result screens.
 */
public interface InSuccessContract {
    interface View extends BaseView {
        void showStationBanner(List<BannerAd> bannerAds);

        void showOutbannerList(List<TMarketModel> modelList);

        void showBackFinishDo(ArrayList<BannerAd> bannerAds);

        /**
         * InSuccessPresenter's outSuccessDo calls this with 5, 4, 3, 2, 1 and 0 in turn, the first
         * value at once.
         */
        void showSecond(long second);

        void showArriveTime(List<StationRunTimeModelList> stationRunTimeModelLists);

        void showTabList(List<TravelScoreTag> tagList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void stationGettinfoGet(String lineId, String position, String stationName);

        public abstract void getArriveTime(String stationName);

        /**
         * The answer goes to the listener, not to the View.
         */
        public abstract void getStationLinesInfo(String stationName, HomeNewPresenter.onLineInfoListener listener);

        public abstract void adMonitor(String url);

        public abstract void adClickMonitor(String url);

        public abstract void getTabList();

        public abstract void outSuccessDo(String stationName, String lineName, String metroPayType);

        public abstract void outBannerList(String stationName, String lineName, String metroPayType);

        public abstract void commitEvaluate(TravelScoreReq scoreReq);
    }
}
