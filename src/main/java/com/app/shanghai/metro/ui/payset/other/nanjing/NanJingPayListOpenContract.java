package com.app.shanghai.metro.ui.payset.other.nanjing;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PayResultRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The NanJingPayListOpen screen and its presenter.
 */
public interface NanJingPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail data);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> rows);

        void showOpenSuccess();

        void toSign(String model,String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mchNo, String merchantid);

        public abstract void next(PayResultRsp rsp);

        public abstract void onError(String error, String errMsg);

        public abstract void openCard(String mchNo);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
