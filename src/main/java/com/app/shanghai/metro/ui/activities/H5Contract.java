package com.app.shanghai.metro.ui.activities;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The H5 activity page (H5ActivitiesActivity): its bridge calls that need the backend.
 */
public interface H5Contract {

    interface View extends BaseView {
        void checkUnionUserSuccess();

        void checkUnionUserFail(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        /** Locates the device and answers the page's getNearStation call with the stations near it. */
        public abstract void getNearStations(H5BridgeContext bridgeContext);

        /** Reports an ad impression url. */
        public abstract void adMonitor(String url);

        /** Checks the UnionPay user that authCode was issued for against the signed-in user. */
        public abstract void checkUnionUserMsg(String authCode);
    }
}
