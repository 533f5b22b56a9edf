/*
 * Declares the callbacks of the registration screen and the presenter calls that request the code,
 * run the resend countdown, read the install channel and create the account.
 */
package com.app.shanghai.metro.ui.user.register;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Registration: a verification code to the phone, then the account with its password.
 */
public interface UserRegisterContract {

    interface View extends BaseView {
        void getSmsCodeSuccess();

        void showCountDown(String cache);

        void finishCountDown();

        /**
         * Gets the phone number and password just registered, exactly as the user typed them.
         */
        void registerSuccess(String phone, String pwd);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String countryCode, String phone);

        public abstract void startCountDown(int seconds);

        public abstract String getChannel(Context context);

        public abstract void onUserRegister(String countryCode, String phone, String verifCode, String password, String channel);
    }
}
