/*
 * Declares the contract between the Xuzhou account-opening screen and its presenter. The presenter
 * takes an organisation id, plus a user id, serial number, pay entry or transaction hash where a
 * step needs one, for announcements, pay lists, registration and pay-contact steps, and it answers
 * through the view's four callbacks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The XuZhouOpen screen and its presenter.
 */
public interface XuZhouOpenContract {

    /**
     * Inside this interface, View means this nested interface, not the imported android.view.View.
     */
    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> payInfo);

        void showUserRegInfo(OrgBean info);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void getPayList(String targetOrgID, String userSerialNo);

        public abstract void getRegInfo(String targetOrgID);

        public abstract void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void setPayContact(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void startUserReg(String targetOrgID);
    }
}
