/*
 * Declares the Xiamen ticket screen's callbacks. XIaMenTicketPresenter calls showXiaMenToken with
 * the token data from getAuthToken, and showXiaMenInitSuccess once the ride-code library is set
 * up. The rest cover Bluetooth and advertising states, device support, gate passes, ride-code
 * display and errors, adverts, tips and the open-city list.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xiamen;

import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import java.util.List;

/**
 * The XiaMenTicket screen and its presenter.
 */
public interface XiaMenTicketContract {

    interface View extends ThirdCityContract.View {
        void getAuthorizeToken();

        void getQRFailed(int errorCode, String errorMessage);

        void onBlueToothAdvertiseStateChange(int advertiseState);

        void onBlueToothStateChange(int ble_status);

        void onDeviceSupportCheck(int flag);

        void onPassesFailed(int errorCode);

        /**
         * Carries the gate's name, code and number, the open and type flags, and the library's
         * TransactionBean for the pass.
         */
        void onPassesSuccess(String gateName, String gateCode, String gateNo, int open, int type, TransactionBean model);

        void onQrCodeShowDefault();

        void onShowQrCode(String qrCode, int isOpenCard);

        void onShowQrCodeError();

        void showAdvert(BannerAd tinyAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd backgroundAd, List<BannerAd> list, BannerAd qrBottomAd);

        void showChangeDialog(QrMarchant qrMarchant);

        void showNewCityTips(String message);

        void showSjOpenList(List<QrMarchant> qrMarchants);

        void showXiaMenInitSuccess();

        /**
         * Receives the data field of the backend's token reply as is.
         */
        void showXiaMenToken(String data);
    }
}
