/*
 * Declares the Nanjing ticket screen's view beyond ThirdCityContract.View; NanJingTicketPresenter
 * drives the code calls and authTimeOut.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.nanjing;

import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import java.util.List;

/**
 * The NanJingTicket screen and its presenter.
 */
public interface NanJingTicketContract {

    interface View extends ThirdCityContract.View {
        /**
         * Called with Alipay's code memo when code generation or silent authorisation answers with
         * a 5000 code.
         */
        void authTimeOut(String msg);

        void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> carouselAdList, BannerAd qrBottomAd);

        void showChangeDialog(QrMarchant qrMarchants);

        /**
         * NanJingTicketPresenter passes the 600×600 image bytes, then the card config's QR_AR_SEC
         * and QR_MR_SEC values.
         */
        void showHangZhouQrcode(byte[] base64, int millisecond, int seconds);

        /** A code without refresh times. */
        void showHangZhouQrcode(byte[] base64);

        void showNewCityTips(String desc);

        void showSjOpenList(List<QrMarchant> merchant);
    }
}
