/*
 * Declares the callbacks of the forgotten-password screen and the presenter calls that request the
 * code, run the resend countdown and submit the new password.
 */
package com.app.shanghai.metro.ui.user.password;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * A forgotten password: a verification code to the phone, then the new password.
 */
public interface ForgotPwdContract {

    interface View extends BaseView {
        void getVerificationCodeSuccess();

        /**
         * Receives the text of each countdown tick; finishCountDown follows once the countdown
         * ends.
         */
        void showCountDown(String cache);

        void finishCountDown();

        void setFirstStepSuccess(String register_account);

        /**
         * Gets the phone number whose password was reset.
         */
        void setPwdSuccess(String register_account);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String countryCode, String phone);

        public abstract void startCountDown(int seconds);

        public abstract void submitNewPwd(String countryCode, String phone, String password, String verifCode);
    }
}
