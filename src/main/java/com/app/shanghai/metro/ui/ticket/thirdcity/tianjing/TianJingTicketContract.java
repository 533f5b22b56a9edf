/*
 * Declares the Tianjin ticket screen's callbacks: the ride code as a bitmap or an error with code
 * and tips, the pay mode and sub-mode in force, the advert slots, city tips, open-city list and a
 * change dialog for a merchant.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.tianjing;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import java.util.List;

/**
 * The TianJingTicket screen and its presenter.
 */
public interface TianJingTicketContract {

    interface View extends ThirdCityContract.View {
        void onQrCodeError(String code, String tips);

        void onQrCodeSuccess(Bitmap qrPic);

        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgAd, List<BannerAd> bannerAdList, BannerAd qrBottomAd);

        void showChangeDialog(QrMarchant param);

        /**
         * TianJingTicketPresenter.getPayList passes the channel's payWay and payWayName here, or
         * two empty strings when no channel qualifies or the query fails.
         */
        void showCurrentType(String payMode, String paySubMode);

        void showNewCityTips(String tips);

        void showSjOpenList(List<QrMarchant> qrMarchants);
    }
}
