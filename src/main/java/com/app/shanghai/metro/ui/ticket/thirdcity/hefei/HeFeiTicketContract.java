/*
 * Declares the Hefei ticket screen's view beyond ThirdCityContract.View: advert slots with a
 * rolling list, a city-change dialog, tips and open cities. It also has showHeFeiQrcode, which
 * HeFeiTickPresenter calls with each fetched qrInfo.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.hefei;

import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import java.util.List;

/**
 * The HeFeiTicket screen and its presenter.
 */
public interface HeFeiTicketContract {

    interface View extends ThirdCityContract.View {
        void showAdvert(BannerAd noticeAd, BannerAd bottomAd, BannerAd bgImageAd , BannerAd backgroud, List<BannerAd> rollingAds, BannerAd qrBottom);

        void showChangeDialog(QrMarchant qrMarchant);

        void showHeFeiQrcode(String qrInfo);

        void showNewCityTips(String tips);

        void showSjOpenList(List<QrMarchant> qrMarchants);
    }
}
