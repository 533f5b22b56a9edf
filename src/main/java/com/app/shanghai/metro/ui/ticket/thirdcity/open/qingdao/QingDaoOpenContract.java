package com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PayResultRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The QingDaoOpen screen and its presenter.
 */
public interface QingDaoOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void qianfei(String errMsg);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onError(String errCode, String msg);

        public abstract void next(PayResultRsp payResultRsp);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
