package com.app.shanghai.metro.ui.payset.other.alipaysign;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The AliPaySignPayListOpen screen and its presenter.
 */
public interface AliPaySignPayListOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String webStr);

        void showPayList(List<PayBean> data);

        void showUserRegInfo(OrgBean orgBean);
    }
}
