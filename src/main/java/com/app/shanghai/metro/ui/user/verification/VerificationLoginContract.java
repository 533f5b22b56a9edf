/*
 * Declares the callbacks of the code sign-in screen and the presenter calls that request the code,
 * run its countdown, sign in with it and fetch the profile.
 */
package com.app.shanghai.metro.ui.user.verification;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;

/**
 * Sign-in with a verification code sent to the phone.
 */
public interface VerificationLoginContract {

    interface View extends BaseView {
        void getVerificationCodeSuccess();

        /**
         * Receives the text of each countdown tick from the presenter; finishCountDown follows
         * when the countdown ends.
         */
        void showCountDown(String second);

        void finishCountDown();

        void onLoginSuccess(LoginRes res);

        /**
         * Called only when the profile response has errCode "9999".
         */
        void getUserInfoSuccess(GetUserInfoRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String countryCode, String phone);

        public abstract void startCountDown(int seconds);

        public abstract void onUserLogin(String countryCode, String phone, String verifCode);

        public abstract void getCustomerInfo();
    }
}
