/*
 * Declares the Changzhou ticket screen's view calls beyond ThirdCityContract.View: showing a QR
 * bitmap together with an int, and receiving a UnionPay URL string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.changzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The ChangZhouTicket screen and its presenter.
 */
public interface ChangZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void showQrCode(Bitmap qrBitmap, int timeStamp);

        void showUnionUrl(String unionPayUrl);
    }
}
