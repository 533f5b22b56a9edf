package com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import com.app.shanghai.metro.output.UserRegBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The XuZhouOpen screen and its presenter.
 */
public interface XuZhouOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, PayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> payInfo);

        void showUserRegInfo(OrgBean info);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void next(UserRegBean result);

        public abstract void getPayList(String targetOrgID, String userSerialNo);

        public abstract void getRegInfo(String targetOrgID);

        public abstract void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void doNext(long number);

        public abstract void onError(String code, String message);

        public abstract void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void setPayContact(String targetOrgID, String targetUserID, PayBean payBean);

        public abstract void startUserReg(String targetOrgID);
    }
}
