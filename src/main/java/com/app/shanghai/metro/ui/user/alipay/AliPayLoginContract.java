package com.app.shanghai.metro.ui.user.alipay;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.QuickLoginRes;

/**
 * Sign-in through Alipay's app: a sign from the server, Alipay's auth code, then quick login.
 */
public interface AliPayLoginContract {

    interface View extends BaseView {
        void getAliPayQuickSignSuccess();

        void aliPayQuickLoginSuccess();

        void userLoginSuccess(QuickLoginRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAliPayQuickLoginSign();

        public abstract void aliPayQuickLogin(AuthTask authTask);

        public abstract void userQuickLogin(String authCode);
    }
}
