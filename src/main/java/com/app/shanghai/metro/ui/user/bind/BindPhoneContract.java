/*
 * Declares the phone-binding flow for a quick-login account. The presenter asks for a verification
 * code, runs the resend countdown, submits the binding as a first check and then a confirmation,
 * and loads the customer info. The view gets the code message, each countdown tick and its end,
 * the user info and the bind result.
 */
package com.app.shanghai.metro.ui.user.bind;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;

/**
 * Binding a phone to a quick-login account (WeChat, Alipay...), then signing in.
 */
public interface BindPhoneContract {

    interface View extends BaseView {
        void getVerificationCodeSuccess(String msg);

        /**
         * Receives the tick text, from the starting count such as "60s" down to "1s".
         */
        void showCountDown(String second);

        /**
         * Called once the countdown has run out.
         */
        void finishCountDown();

        void getUserInfoSuccess(GetUserInfoRes userInfo);

        void quickLoginBindSuccess(QuickLoginBindRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String countryCode, String phone);

        public abstract void startCountDown(int seconds);

        public abstract void submitBindPhone(String countryCode, String loginKey, String loginSource, String mobile, String verifCode, String deliveryToken);

        public abstract void getCustomerInfo();

        public abstract void commitBindPhone(String countryCode, String loginKey, String loginSource, String mobile, String verifCode, String deliveryToken);
    }
}
