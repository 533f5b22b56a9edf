/*
 * Declares the two callbacks the Suzhou ticket screen adds to the shared third-city view: a
 * rendered ride-code bitmap with its expiry value, and a URL for the union page.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.suzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The SuZhouTicket screen and its presenter.
 */
public interface SuZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void showQrCode(Bitmap mBitmap, int expire);

        void showUnionUrl(String url);
    }
}
