/*
 * Declares the Ningbo ticket screen's view beyond ThirdCityContract.View: showInOrOutSuccess
 * receives an AcrossInfo, and showNingBoQrcode a QR bitmap with a string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.ningbo;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The NingBoTicket screen and its presenter.
 */
public interface NingBoTicketContract {

    interface View extends ThirdCityContract.View {
        void showInOrOutSuccess(AcrossInfo acrossInfo);

        void showNingBoQrcode(Bitmap qrcode, String str);
    }
}
