package com.app.shanghai.metro.ui.ticket.thirdcity.changzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The ChangZhouTicket screen and its presenter.
 */
public interface ChangZhouTicketContract {

    interface View extends ThirdCityContract.View {
        void OnSureClick(QrMarchant changeCityQrMarchant);

        NetworkImageViewHolder createHolder();

        void doNext(long time);

        void showQrCode(Bitmap qrBitmap, int timeStamp);

        void showUnionUrl(String unionPayUrl);
    }
}
