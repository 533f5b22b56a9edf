package com.app.shanghai.metro.ui.payset.other.alipaysign;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The AliPaySignPayListOpen screen and its presenter.
 */
public interface AliPaySignPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, PayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showAnnouncement(String webStr);

        void showPayList(List<PayBean> data);

        void showUserRegInfo(OrgBean orgBean);
    }
}
