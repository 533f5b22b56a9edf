/*
 * Declares how the earlier home page and its presenter talk. Most Presenter methods fetch one
 * section, and the View receives it through a matching show method. getAllHomeData takes a single
 * boolean. isNetConnect is the only View method that answers the presenter instead of receiving
 * data.
 */
package com.app.shanghai.metro.ui.home;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.WeatherResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier home page: the same sections as HomeNewContract, served from the disk cache while
 * it is fresh.
 */
public interface HomeContract {

    interface View extends BaseView {
        /** Whether the network is reachable now. */
        boolean isNetConnect();

        void showAppBanner(ArrayList<BannerAd> list);

        void showPopAppBanner(ArrayList<BannerAd> list);

        void showCenterBanner(ArrayList<BannerAd> list);

        void showCenterSpecialBanner(ArrayList<BannerAd> list);

        void showIvAdvert(ArrayList<BannerAd> list);

        void showNotice(ArrayList<BannerAd> list);

        void showNoticeInfo(ArrayList<Notice> list);

        void showShortcutEntrance(ArrayList<Icon> list);

        void showMetroInfo(ArrayList<Info> list);

        /**
         * Takes a List, while every other section comes as an ArrayList.
         */
        void showArriveTime(List<StationRunTimeModelList> list);

        void showWeaher(WeatherResp weather);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The flag is passed through as given. Its effect is decided by the implementation.
         */
        public abstract void getAllHomeData(boolean isShowLoad);

        public abstract void getAppBanner();

        public abstract void getArriveTime();

        public abstract void getMetroInfo();

        public abstract void getNoticeInfo();

        public abstract void getShortcutEntrance();

        /**
         * The weather call is the only Presenter method that takes an argument besides
         * getAllHomeData.
         */
        public abstract void getWeather(String cityCode);
    }
}
