package com.app.shanghai.metro.ui.payset.other.hangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The HangZhouPayListOpen screen and its presenter.
 */
public interface HangZhouPayListOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onCancelClicked(MessageDialog messageDialog, View view);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onOkClicked(MessageDialog messageDialog, View view);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String sign, String payCode);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mechNo, String uid);

        public abstract void onError(String code, String msg);

        public abstract void next(MerchantListResp data);

        public abstract void openCard(String merchantCode);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
