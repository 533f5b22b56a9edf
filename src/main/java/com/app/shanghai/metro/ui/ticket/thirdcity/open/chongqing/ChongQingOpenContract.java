package com.app.shanghai.metro.ui.ticket.thirdcity.open.chongqing;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The ChongQingOpen screen and its presenter.
 */
public interface ChongQingOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showPayList(List<ChannelPayDetail> payList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayList();

        public abstract void next(ResponseData entityRsp);

        public abstract void openCard();

        public abstract void onError(String errCode, String errMsg);
    }
}
