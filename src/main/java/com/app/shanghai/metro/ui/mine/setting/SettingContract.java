/*
 * Contract for the settings screen: checkAppVersion answers with hasNewVersion or a message, and
 * userLogonOut ends in userLogonOutSuccess.
 */
package com.app.shanghai.metro.ui.mine.setting;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Settings: the version check and signing out.
 */
public interface SettingContract {

    interface View extends BaseView {
        void hasNewVersion(ClientUpgradeRes res);

        /**
         * SettingPresenter calls this on both the reply and the failure of the logout request.
         */
        void userLogonOutSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void checkAppVersion();

        public abstract void userLogonOut();
    }
}
