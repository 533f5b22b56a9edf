package com.app.shanghai.metro.ui.payset.other.xuzhou;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import java.util.List;

/**
 * The XuZhouPayListOpen screen and its presenter.
 */
public interface XuZhouPayListOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showAnnouncement(String ann);

        void showPayList(List<PayBean> info);

        void showUserRegInfo(OrgBean orgBean);
    }
}
