package com.app.shanghai.metro.ui.ticket.thirdcity.dalian;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The DaLianTicket screen and its presenter.
 */
public interface DaLianTicketContract {

    interface View extends ThirdCityContract.View {
        void OnSureClick(QrMarchant marchant);

        NetworkImageViewHolder createHolder();

        void doNext(long time);

        void showQrCode(Bitmap bitmapU, int qrCodeNum);

        void showUnionUrl(String url);
    }
}
