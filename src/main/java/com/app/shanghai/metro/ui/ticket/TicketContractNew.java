/*
 * Contract between the ticket screen and its presenter. View lists the callbacks the presenter may
 * trigger, covering QR code results and errors, dialogs, advertising, payment channels and family
 * accounts. Presenter is typed as BasePresenter of this View, so an implementation can reach these
 * callbacks only through the View interface. The presenter's request methods are abstract here,
 * and their results are delivered through the matching View methods.
 */
package com.app.shanghai.metro.ui.ticket;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.output.FamilyQrCodeModel;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.output.PayChannelModel;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.UQrCodeRes;

import java.util.ArrayList;
import java.util.List;

public interface TicketContractNew {
    /**
     * Extends BaseView, so any implementation must also meet that base contract.
     */
    interface View extends BaseView {
        void showNewCityTips(String newCity);
        void stopBle();
        void showErrorKnow(String msg);
        void showFamilyDialog(List<FamilyAccountModel> familyAccountList);
        void showSjOpenList(List<QrMarchant> model);
        void showStationDetail(StationSimpleRsp model);
        void showBgcScanColoe(String str, String tips, PayChannelModel model);
        void showQrCode();
        void showNickName();
        void showLvBoVisiible();
        void showHelp();
        void showMoreMenu(boolean isShow);
        void showChangeDialog(QrMarchant big);
        void showDialog(String msg);
        void showErrorDialog(String msg);
        void noCertBody();
        /**
         * The QR code error comes in three forms: a whole UQrCodeRes, separate code, message and
         * QR text, and the same three with an extra nextUrl.
         */
        void showError(UQrCodeRes qrCode);
        void showTimeOut();
        void showError(String code, String msg, String qrCode);
        void showError(String code, String msg, String qrCode, String nextUrl);
        void loginIn();
        void showFamilyVisible();
        void openRide();
        /**
         * The three QR success callbacks differ by payload: UQrCodeRes for the main code, and
         * FamilyQrCodeModel for the FuKa and day-ticket codes.
         */
        void getQrCodeInfoSuccess(UQrCodeRes qrCode);
        void getQrCodeInfoFuKaSuccess(FamilyQrCodeModel qrCode);
        void getQrCodeInfoDaySuccess(FamilyQrCodeModel qrCode);
        void showDayActive(DayTicketRecordModel access);
        void showBoom();
        void showUnionPayBalance(String balance);
        void changePayTypeSuccess();
        void showSkinIconVisible(boolean isVisible);
        void showPayTepeDialog(List<PayChannelModel> payMethodList);
        /**
         * Each named ad slot takes one BannerAd, while bannerAds carries a list; the argument
         * order must match the declaration, because all the single slots share one type.
         */
        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd, BannerAd cityPassAd, BannerAd weChatSkinAd);
        void showPaySetList(ArrayList<MetropayType> metropayExplain, String switchProviderFlag);
    }

    /**
     * Nested abstract class, so an implementation provides every request below and receives its
     * View through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCodemenuGet();

        /**
         * All four arguments are strings, so callers must keep the order TicketType, os,
         * lineNumber, flag.
         */
        public abstract void getMainQrCodeInfo(String TicketType, String os, String lineNumber, String flag);

        public abstract void getQrCodeInfo(String os, String antiReplayId, String qrCode, String token);

        public abstract void getDayCardQrCodeInfo(String orderNo);

        public abstract void getFukaQrCodeInfo(int len, String antiReplayId);

        public abstract void checkUserStatus();

        public abstract void toUnionpay(String token);

        /**
         * Takes a Context because it is called with one from outside the View interface.
         */
        public abstract void addDesk(Context context);

        public abstract void checkIsLogin();

        public abstract void getAdvertInfo();
    }
}
