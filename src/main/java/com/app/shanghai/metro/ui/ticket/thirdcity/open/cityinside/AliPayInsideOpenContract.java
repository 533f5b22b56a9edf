package com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside;

import android.graphics.Bitmap;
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
 * The AliPayInsideOpen screen and its presenter.
 */
public interface AliPayInsideOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, PayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showAnnouncement(String announcement);

        void showPayList(List<PayBean> list);

        void showUserRegInfo(OrgBean orgBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGetAnnouncement(String targetOrgID);

        public abstract void next(UserRegBean userRegBean);

        public abstract void getPayList(String OrgId, String userId);

        public abstract void getRegInfo(String targetOrgID);

        public abstract void onError(String code, String msg);

        public abstract void doNext(long number);

        public abstract void onBimap(Bitmap bitmap, String qrCode);

        public abstract void queryUserReg(String targetOrgID, String txHash);

        public abstract void setPayContact(String OrgId, String userId, PayBean payBean);

        public abstract void startUserReg(String targetOrgID);
    }
}
