/*
 * Declares what the login screen and its presenter offer each other: the presenter signs in by
 * password, WeChat, Alipay or UnionPay and fetches the profile, and it answers only through the
 * View callbacks. Alipay needs two calls in order, because getAliPayQuickLoginSign stores the sign
 * that aliPayQuickLogin then uses.
 */
package com.app.shanghai.metro.ui.user.login;

import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.QuickLoginRes;

/**
 * Sign-in by password, by Alipay, WeChat or UnionPay (quick login), then the user's profile.
 */
public interface UserLoginContract {

    interface View extends BaseView {
        void onLoginSuccess(LoginRes loginRes);

        /**
         * Gets either the server's errCode and errMsg or the code and message of a transport
         * error.
         */
        void onLoginFailed(String code, String msg);

        void getUserInfoSuccess(GetUserInfoRes getUserInfoRes);

        /**
         * Also gets the request, whose type string tells which channel signed in.
         */
        void quickLoginSuccess(QuickLoginRes quickLoginRes, QuickLoginReq quickLoginReq);

        void getAliPayQuickSignSuccess();

        void aliPayQuickLoginSuccess();

        void toKeFu(String keFuUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onUserLogin(String countryCode, String mobile, String password);

        public abstract void getCustomerInfo();

        public abstract boolean isWeixinAvilible(Context context);

        public abstract void wechatLogin(String code);

        public abstract void getAliPayQuickLoginSign(Context context);

        public abstract void aliPayQuickLogin(AuthTask authTask);

        public abstract void userQuickLogin(String authCode);

        public abstract void unionPayLogin(String authCode);
    }
}
