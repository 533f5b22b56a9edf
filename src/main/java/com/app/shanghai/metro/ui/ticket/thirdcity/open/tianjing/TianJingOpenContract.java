/*
 * Contract for a screen that lists PayChannelEntity channels and shows an error dialog or success.
 * The Presenter opens and queries a qr code business, fetches the list, handles auth, signs a
 * channel and syncs user payment.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.tianjing;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.torderix.draneria.entity.PayChannelEntity;
import java.util.List;

/**
 * The TianJingOpen screen and its presenter.
 */
public interface TianJingOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showErrorDialog(String err);

        void showPayList(List<PayChannelEntity> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openQrCodeBusiness();

        public abstract void queryQrCodeStatus();

        public abstract void getPayList();

        public abstract void getTjAuth(String authorizeString);

        /**
         * Takes a pay way and a return url, while syncuserpayment takes a metropay value and an
         * open id.
         */
        public abstract void signChannel(String payWay, String returnUrl);

        public abstract void syncuserpayment(String metropay, String openId);

        public abstract void tianJingOpen();
    }
}
