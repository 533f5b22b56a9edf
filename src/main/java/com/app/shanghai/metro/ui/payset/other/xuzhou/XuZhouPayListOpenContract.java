package com.app.shanghai.metro.ui.payset.other.xuzhou;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The XuZhouPayListOpen screen and its presenter.
 */
public interface XuZhouPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, PayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showAnnouncement(String ann);

        void showPayList(List<PayBean> info);

        void showUserRegInfo(OrgBean orgBean);
    }
}
