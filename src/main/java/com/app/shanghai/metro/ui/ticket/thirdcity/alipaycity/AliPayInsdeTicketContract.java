/*
 * Extends the shared third-city view with two callbacks. One takes an AcrossInfo from the QR SDK
 * when passing in or out succeeds; the other takes a QR bitmap together with a string parameter.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The AliPayInsdeTicket screen and its presenter.
 */
public interface AliPayInsdeTicketContract {

    interface View extends ThirdCityContract.View {
        void showInOrOutSuccess(AcrossInfo acrossInfo);

        void showNingBoQrcode(Bitmap bitmap, String sPara);
    }
}
