package com.app.shanghai.metro.ui.ticket.thirdcity.open.xiamen;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The XiaMenOpen screen and its presenter.
 */
public interface XiaMenOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder baseViewHolder, ChannelPayDetail index);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> mlist);

        void showOpenSuccess();

        void toSign(String url, String channelPay);

        void toSignJingDong(XmSignApplyRsp mSignApplyRsp);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onError(String code, String msg);

        public abstract void next(PayResultRsp mSignQueryRsp);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
