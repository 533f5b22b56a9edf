/*
 * Declares View callbacks for an announcement string, registration info as an OrgBean, a PayBean
 * list and open success. The Presenter has actions for registration, the announcement, the pay
 * list and the pay contact.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.ningbo;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The NingBoOpen screen and its presenter.
 */
public interface NingBoOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> payBeans);

        void showUserRegInfo(OrgBean orgBean);
    }

    /**
     * View is the nested interface, which shadows android.view.View inside this contract.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void getPayList(String targetOrgID, String targetUserID);

        public abstract void getRegInfo(String targetOrgID);

        /**
         * Registration is queried with the org id plus a txHash value, while startUserReg needs
         * only the org id.
         */
        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void setPayContact(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void startUserReg(String targetOrgID);
    }
}
