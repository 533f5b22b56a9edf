/*
 * Shared by the Lanzhou screen and, through a view that extends this one, the Alipay-signing city
 * screen. Its presenter covers user registration (starting it, querying it by orgID and txHash,
 * and reading registration info), the announcement, the channel list, and per-channel contract
 * setup and status queries. The channel calls are keyed by a target org id and a target user id.
 * The view shows the registration info, the announcement as an HTML string and the channel list,
 * and reports openSuccess.
 */
package com.app.shanghai.metro.ui.payset.other.lanzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The LanZhouPayListOpen screen and its presenter.
 */
public interface LanZhouPayListOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String html);

        void showPayList(List<PayBean> payBeans);

        void showUserRegInfo(OrgBean orgBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRegInfo(String orgID);

        public abstract void setPayContact(String targetOrgID, String targetUserID, PayBean data);

        public abstract void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void getPayList(String targetOrgID, String targetUserID);

        public abstract void getGetAnnouncement(String orgID);

        public abstract void startUserReg(String orgID);

        /**
         * Registration is checked by both the org id and the txHash value the caller supplies.
         */
        public abstract void queryUserReg(String orgID, String txHash);
    }
}
