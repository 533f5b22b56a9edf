/*
 * Declares the Dalian ticket screen's view calls beyond ThirdCityContract.View: showing a QR
 * bitmap with an int count, and receiving a URL string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.dalian;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The DaLianTicket screen and its presenter.
 */
public interface DaLianTicketContract {

    interface View extends ThirdCityContract.View {
        void showQrCode(Bitmap bitmapU, int qrCodeNum);

        void showUnionUrl(String url);
    }
}
