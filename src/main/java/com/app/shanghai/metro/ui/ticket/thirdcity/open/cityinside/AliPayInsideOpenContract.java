/*
 * Declares View callbacks for announcement text, registration info, a PayBean list and open
 * success, and the Presenter actions behind them.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The AliPayInsideOpen screen and its presenter.
 */
public interface AliPayInsideOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> list);

        void showUserRegInfo(OrgBean orgBean);
    }

    /**
     * Every action takes the target org id first. The pay-list and pay-contact calls add a user
     * id, and setPayContact also takes the chosen PayBean. Inside this contract, View names the
     * nested interface, not android.view.View.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void getPayList(String OrgId, String userId);

        public abstract void getRegInfo(String targetOrgID);

        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void setPayContact(String OrgId, String userId, PayBean payBean);

        public abstract void startUserReg(String targetOrgID);
    }
}
