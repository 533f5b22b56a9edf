/*
 * Declares the Lanzhou ticket screen's view beyond ThirdCityContract.View. showInOrOutSuccess
 * receives an AcrossInfo, and showNingBoQrcode receives a QR bitmap with a message string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.lanzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The LanZhouTicket screen and its presenter.
 */
public interface LanZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void showInOrOutSuccess(AcrossInfo acrossInfo);

        void showNingBoQrcode(Bitmap bitmap, String message);
    }
}
