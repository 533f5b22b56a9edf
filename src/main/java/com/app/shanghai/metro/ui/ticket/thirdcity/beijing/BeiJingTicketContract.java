/*
 * Beijing's ticket view. On top of the shared third-city callbacks, which it redeclares, it
 * receives the SDK's ride-code bitmap, whether trips are waiting for a fare, the charged pay
 * channel's code and name, and ride-code errors. Its constants name advert click types.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.beijing;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import java.util.List;

/**
 * The BeiJingTicket screen and its presenter.
 */
public interface BeiJingTicketContract {

    interface View extends ThirdCityContract.View {
        /** An advert's clickType: a web page, the gift list, the coupon list, a WeChat mini program. */
        String CLICK = "h5";
        String GIFT = "gift";
        String COUPON = "coupon";
        String SHOW = "show";

        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd);

        void showBeiJingQr(Bitmap qrBitmap);

        /**
         * True when the SDK's matching-records query returns a non-empty list.
         */
        void showBupiao(boolean isShow);

        void showChangeDialog(QrMarchant qrMarchant);

        void showCurrentType(String qrMarchantCode,String qrMarchantName);

        void showNewCityTips(String tips);

        /**
         * code is the SDK's failure code, and msatus is the current pay channel code, which stays
         * "" while that channel is unknown.
         */
        void showQrError(int code,String msatus, String msg);

        void showSjOpenList(List<QrMarchant> qrMarchants);
    }
}
