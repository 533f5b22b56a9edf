/*
 * Declares the discovery tab's contract. The presenter fetches discounts around a point, applies
 * for one, runs the Alipay quick login and auth code parsing, resolves the current location or a
 * station's point, and looks up a fund URL. The view receives each outcome through its own call.
 */
package com.app.shanghai.metro.ui.shopping;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.help.Tip;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;

/**
 * The shopping (discovery) tab: its page, the discounts near a place or station, taking one, and
 * the Alipay authorisation that taking one may need.
 */
public interface ShoppingContract {

    interface View extends BaseView {
        void showDiscountInfoList(DiscountRes discountRes);

        void getDiscountItemSuccess();

        void getDiscountItemFailed(String code, String message);

        void aliPayQuickLoginSuccess();

        void userParseAuthCodeSuccess();

        void setLocationPosition(Tip locationPos);

        void getAliPayQuickSignSuccess();

        void showFundUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes an AuthTask from the Alipay SDK, built by the caller.
         */
        public abstract void aliPayQuickLogin(AuthTask authTask);

        public abstract void getAliPayQuickLoginSign();

        public abstract void getDiscountApplyItem(Discount discount);

        /**
         * Takes longitude before latitude, and the search distance as a string.
         */
        public abstract void getDiscountInfo(String shopCategory, double longitude, double latitude, String distance);

        public abstract void getLocationPosition();

        public abstract void getFoundUrl(String foundUrlName);

        public abstract void userParseAuthCode(String appId);

        public abstract void getStationLatLonPoint(String keyWord);
    }
}
