package com.app.shanghai.metro.ui.main;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.getPushConfigRes;

import java.util.ArrayList;

/**
 * The main screen (the five tabs) and its presenter: start-up image, version check, push
 * settings, the pop banner and the unread coupon count.
 */
public interface MainContract {

    interface View extends BaseView {
        void hasNewVersion(ClientUpgradeRes clientUpgradeRes);

        void showPushConfigInfo(getPushConfigRes config);

        void showPopAppBanner(ArrayList<BannerAd> appBannerAds);

        void updateUnreadCouponCount(int num);

        /** Keeps the screen on while the main screen shows (the ride code). */
        void keepScreenOn();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStartUpImage();

        public abstract void checkAppVersion();

        public abstract void getArriveTimeStatus();

        public abstract void getPushConfigInfo();

        public abstract void toH5Url(Intent intent, Context context);
    }
}
