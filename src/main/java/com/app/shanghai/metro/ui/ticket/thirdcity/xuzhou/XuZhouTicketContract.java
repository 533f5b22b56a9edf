/*
 * Declares the callbacks the Xuzhou ticket screen adds to the shared third-city view: an entry or
 * exit reported by the QR SDK as AcrossInfo, and a code bitmap with its card configuration string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xuzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The XuZhouTicket screen and its presenter.
 */
public interface XuZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void showInOrOutSuccess(AcrossInfo info);

        void showNingBoQrcode(Bitmap qrcode, String cardConfig);
    }
}
