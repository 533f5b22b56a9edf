package com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.widget.MessageDialog;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.ArrayList;

/**
 * The BeiJingOpen screen and its presenter.
 */
public interface BeiJingOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, RPPayChannelBean item);

        void onClickNegative();

        void onClickPositive(MessageDialog dialog);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showPayChannelList(ArrayList<RPPayChannelBean> mList);
    }
}
