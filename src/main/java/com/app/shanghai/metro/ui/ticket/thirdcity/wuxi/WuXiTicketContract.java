/*
 * Declares the two callbacks the Wuxi ticket screen adds to the shared third-city view: a
 * ride-code bitmap with an int flag, and a URL for the union page.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wuxi;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The WuXiTicket screen and its presenter.
 */
public interface WuXiTicketContract {

    interface View extends ThirdCityContract.View {
        void showQrCode(Bitmap bitmap, int flag);

        void showUnionUrl(String url);
    }
}
