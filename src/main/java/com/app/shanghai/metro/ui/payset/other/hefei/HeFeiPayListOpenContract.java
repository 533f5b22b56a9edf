package com.app.shanghai.metro.ui.payset.other.hefei;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PayResultRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The HeFeiPayListOpen screen and its presenter.
 */
public interface HeFeiPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onConfirm();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void onError(String errCode, String errMsg);

        public abstract void next(PayResultRsp rsp);

        public abstract void getSignData(String channelPay, String merchantCode, String feeSum);

        public abstract void openCard(String marchantCode);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
