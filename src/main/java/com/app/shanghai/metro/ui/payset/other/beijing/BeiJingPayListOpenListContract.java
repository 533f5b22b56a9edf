package com.app.shanghai.metro.ui.payset.other.beijing;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The BeiJingPayListOpenList screen and its presenter.
 */
public interface BeiJingPayListOpenListContract {

    interface View extends BaseView {
        void OnSureClick();

        void convert(BaseViewHolder helper, RPPayChannelBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onSelectListener(String payChannelId, String value);

        void showPayChannelList(List<RPPayChannelBean> payList);
    }
}
