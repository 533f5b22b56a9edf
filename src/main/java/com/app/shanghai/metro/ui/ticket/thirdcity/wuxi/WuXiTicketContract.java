package com.app.shanghai.metro.ui.ticket.thirdcity.wuxi;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The WuXiTicket screen and its presenter.
 */
public interface WuXiTicketContract {

    interface View extends ThirdCityContract.View {
        void OnSureClick(QrMarchant marchant);

        NetworkImageViewHolder createHolder();

        void doNext(long number);

        void showQrCode(Bitmap bitmap, int flag);

        void showUnionUrl(String url);
    }
}
