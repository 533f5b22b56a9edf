/*
 * Declares what the ride-code screen's presenter can ask of its view, from loading and dialog
 * states to QR display, advert slots and balance. It also declares the presenter operations the
 * screen calls, such as login and status checks, adverts, QR code info and the code menu.
 */
package com.app.shanghai.metro.ui.ticket;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.UQrCodeRes;

import java.util.List;

/**
 * MVP contract of the ride-code screens that TicketPresenter serves (the Bluetooth peripheral
 * screens).
 */
public interface TicketContract {
    interface View extends BaseView {
        void showLoading(boolean cancelable);
        void cancelRefresh();
        void showNewCityTips(String newCity);
        void showSjOpenList(List<QrMarchant> marchantList);
        void showStationDetail(StationSimpleRsp rsp);
        void showQrCode(boolean isReusage);
        void showHelp();
        void showMoreMenu(boolean show);
        void showChangeDialog(String msg, boolean isNetChange);
        void showDialog(String msg);
        void noCertBody();
        void showError(String title, String msg, String button);
        void onOtherErrorDialog(String msg, boolean show);
        void loginIn();
        void openRide();
        void getQrCodeInfoSuccess(UQrCodeRes qrCode);
        void showBoom();
        void showUnionPayBalance(String balance);
        /**
         * Takes every advert slot in one call so the view can lay out top, bottom, background and
         * banner ads together.
         */
        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColor, List<BannerAd> bannerAdList, BannerAd bottomQrImageAd);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void checkIsLogin();

        public abstract void checkUserStatus();

        public abstract void toUnionpay(String orderNo);

        public abstract void getAdvertInfo();

        public abstract void getQrCodeInfo(String key, String identity, String sign, String requestTime);

        public abstract void addDesk(Context context);

        public abstract void getCodemenuGet();
    }
}
