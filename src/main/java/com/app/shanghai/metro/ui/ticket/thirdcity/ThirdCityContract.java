package com.app.shanghai.metro.ui.ticket.thirdcity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;

import java.util.List;

/**
 * What every other city's ticket screen shows (its advertising, the switch-city offer, new city
 * tips, the cities opened) and what their presenters share.
 */
public interface ThirdCityContract {

    interface View extends BaseView {
        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd);

        void showChangeDialog(QrMarchant qrMarchant);

        void showNewCityTips(String newCityTips);

        void showSjOpenList(List<QrMarchant> qrMarchants);

        /** No opened city is near the user's fix: the screens say so. */
        default void showSJCardDialog() {
            showMsg("No opened city near your location");
        }
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLocation(List<QrMarchant> list);

        public abstract void getPopTips();

        public abstract void getSjOpenList();

        public abstract void getAdvertInfo();
    }
}
