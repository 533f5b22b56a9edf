/*
 * Declares the payment-channel screen's contract, which DebitModePrenenter implements. The view
 * gets the channel list, the account, the certification flag and the sign parameters for Alipay.
 * For closing credit it gets one of three outcomes: a recharge prompt for a negative balance,
 * closeAlipayFirst when the server check passes, or trip not complete.
 */
package com.app.shanghai.metro.ui.mine.wallet.debitmode;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;

/**
 * The payment channels of riding: signing Alipay's ride-first-pay-later credit (the user must be
 * certified) and closing it again (no debt, no unfinished trip).
 */
public interface DebitModeContact {

    interface View extends BaseView {
        void arrearageToRecharge();

        void closeAlipayFirst();

        void doCetrify(String signParams);

        void isCerdity(boolean isCerdity);

        void showMyWalletData(MetroPayAccountInfo data);

        void showSelectDialog();

        void showTravelTypeList(TravelTypeRes data);

        void travelIsNotComplete();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTravelTypeList(String url);

        public abstract void checkAlypayStatus(TravelTypeModel model);

        public abstract void initMyWalletData();

        /**
         * accountBalance is parsed as a decimal number, and a negative value stops the check
         * before any request is made.
         */
        public abstract void checkCloseAlypayStatus(Context context, String accountBalance);

        public abstract void unsignCerdit();

        public abstract void chekIsCerdity();

        public abstract void getCerditSignStatus();
    }
}
