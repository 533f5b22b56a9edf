/*
 * Declares the Guangzhou ticket screen's view beyond ThirdCityContract.View. It has a call to
 * fetch the code and callbacks for errors, status with station and time, the code with its
 * JSONObject extra, the current type, and a URL.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import org.json.JSONObject;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The GuangZhouTicket screen and its presenter.
 */
public interface GuangZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void getQrCode();

        void onQrCodeError(int code, String errorCode, String error);

        void onQrCodeStatusChange(String status, String stationName, String time);

        void onShowQrCode(String qrCode, String status, JSONObject extra);

        void showCurrentType(String type, String title);

        void showUrl(String url);
    }
}
