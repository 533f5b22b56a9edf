/*
 * Contract for a screen that shows an announcement, registration info and a PayBean list, and
 * reports success. Its Presenter handles starting and querying registration, the pay list, and pay
 * contact setup and checks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.lanzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The LanZhouOpen screen and its presenter.
 */
public interface LanZhouOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String url);

        void showPayList(List<PayBean> list);

        void showUserRegInfo(OrgBean orgBean);
    }

    /**
     * Every action takes the target org id first.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void startUserReg(String targetOrgID);

        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void getPayList(String targetOrgID, String targetUserID);

        public abstract void setPayContact(String targetOrgID, String targetUserID, PayBean payBean);

        /**
         * This call, queryPayListStatus and setPayContact share one parameter list: target org id,
         * target user id and a PayBean.
         */
        public abstract void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void getRegInfo(String targetOrgID);
    }
}
