package com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PayResultRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The WenZhouOpen screen and its presenter.
 */
public interface WenZhouOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showOpenList(List<ChannelPayDetail> openList);

        void showOpenSuccess();

        void toSign(String sign, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onError(String code, String message);

        public abstract void next(PayResultRsp payResultRsp);

        public abstract void run();

        public abstract void doNext(long number);
    }
}
