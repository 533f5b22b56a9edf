package com.app.shanghai.metro.ui.payset.other.xiamen;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The XiaMenPayListOpen screen and its presenter.
 */
public interface XiaMenPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSignJingDong(XmSignApplyRsp signApply);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay,String mechNo,String sign);

        public abstract void onError(String errcode, String errmsg);

        public abstract void next(ChannelPayRsp resp);

        public abstract void openCard(String mechNo);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
