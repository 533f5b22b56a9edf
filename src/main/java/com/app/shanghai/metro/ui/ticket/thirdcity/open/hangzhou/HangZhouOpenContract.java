/*
 * Declares View callbacks for an announcement, registration info, a PayBean list and open success.
 * The Presenter holds actions for those lookups, user registration and pay contact setup.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The HangZhouOpen screen and its presenter.
 */
public interface HangZhouOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> payBeanList);

        void showUserRegInfo(OrgBean orgBean);
    }

    /**
     * View here is the nested interface, which shadows android.view.View.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRegInfo(String orgId);

        public abstract void getGetAnnouncement(String orgId);

        public abstract void getPayList(String orgId, String userId);

        /**
         * Pairs the org id with a txRecipt value, and every action in this Presenter takes an org
         * id first.
         */
        public abstract void queryUserReg(String orgId, String txRecipt);

        public abstract void setPayContact(String orgId, String userId, PayBean payBean);

        public abstract void startUserReg(String orgId);
    }
}
