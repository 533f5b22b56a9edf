/*
 * Declares the callbacks the Qingdao ticket screen adds to the shared third-city view: a
 * device-check result, a reported ride result, a ride code shown or failed, and the code bean from
 * the server.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.qingdao;

import android.view.View;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.NotifyItpResultBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.QrCodeBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;

/**
 * The QingDaoTicket screen and its presenter.
 */
public interface QingDaoTicketContract {

    /**
     * Extends ThirdCityContract.View, so the shared third-city callbacks come with it.
     */
    interface View extends ThirdCityContract.View {
        void onCheckDevice(int i);

        void onNotifyDataCompleted(NotifyItpResultBean itpResultBean);

        void onShowQrCodeError(int code, String msg);

        void onShowQrCodeSuccess(String s, int i);

        void showQrCode(QrCodeBean qrCodeBean);
    }
}
