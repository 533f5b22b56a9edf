package com.app.shanghai.metro.ui.payset.other.wuxi;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The WuXiPayListOpen screen and its presenter.
 */
public interface WuXiPayListOpenContract {

    interface View extends BaseView {
        boolean back();

        void convert(BaseViewHolder baseViewHolder, ChannelPayDetail channelPayDetail2);

        void getUnionPayAccessUrlSuccess(String url);

        void hasOpend();

        void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i);

        void openSuccess();

        void qianfei(String msg);

        void showConfirmation();

        void showOpenTips(String msg);

        void showUnionPayList(List<ChannelPayDetail> dataUnion);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openCard();

        public abstract void onError(String code, String message);

        public abstract void next(UnionMetropayAccessUrlRes res);

        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();
    }
}
