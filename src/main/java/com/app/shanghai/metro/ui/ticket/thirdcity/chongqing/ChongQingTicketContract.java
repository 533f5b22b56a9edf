/*
 * Declares the Chongqing ticket screen's view calls beyond ThirdCityContract.View: an error
 * message, a list of ChannelPayDetail pay channels, a QR bitmap with an int qrType, and a URL
 * string.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.chongqing;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import java.util.List;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The ChongQingTicket screen and its presenter.
 */
public interface ChongQingTicketContract {

    interface View extends ThirdCityContract.View {
        void showError(String msg);

        void showPayList(List<ChannelPayDetail> data);

        void showQrCode(Bitmap bitmap, int qrType);

        void showUnionUrl(String url);
    }
}
