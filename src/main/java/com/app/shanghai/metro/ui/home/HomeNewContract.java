/*
 * Declares how the home tab and its presenter talk. Each Presenter method requests one part of the
 * page, and the View takes the result through its own callback. Unlike HomeContract, there is no
 * network check and no call that loads everything at once. Arrival times for the two station
 * groups come together in a single call.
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
 * The home tab (HomeFragmentNew): banners, notices, shortcuts, news, weather, the next trains of
 * favourite and nearby stations and the unread message count.
 */
public interface HomeNewContract {

    interface View extends BaseView {
        /**
         * The only show method that takes a plain List rather than an ArrayList.
         */
        void showAppBanner(List<BannerAd> list);

        void showBannerWaist(ArrayList<BannerAd> list);

        void showCenterSpecialBanner(ArrayList<BannerAd> list);

        void showNotice(ArrayList<BannerAd> list);

        void showNoticeInfo(ArrayList<Notice> list);

        void showShortcutEntrance(ArrayList<Icon> list);

        void showMetroInfo(ArrayList<Info> list);

        void showWeaher(WeatherResp weather);

        /**
         * Both groups arrive in one call, so the view can lay them out together.
         */
        void showArriveTime(List<StationRunTimeModelList> collectRunList, List<StationRunTimeModelList> nearRunList);

        /**
         * Only a show/hide flag is passed, with no data.
         */
        void showKnowLedgeEntracne(boolean show);

        /**
         * The count arrives as a plain int.
         */
        void haveMessage(int count);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAppBanner();

        public abstract void getMessageRead();

        public abstract void getShortcutEntrance();

        public abstract void getMetroInfo();

        public abstract void getWeather(String cityCode);

        public abstract void getArriveTime();

        public abstract void getNoticeInfo();
    }
}
