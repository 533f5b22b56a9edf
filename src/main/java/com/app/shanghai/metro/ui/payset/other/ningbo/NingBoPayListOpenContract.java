package com.app.shanghai.metro.ui.payset.other.ningbo;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.MerchantListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The NingBoPayListOpen screen and its presenter.
 */
public interface NingBoPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String data, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mechNo, String orderId);

        public abstract void next(MerchantListResp response);

        public abstract void onError(String code_, String message_);

        public abstract void openCard(String mechNo);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
