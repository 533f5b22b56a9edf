package com.app.shanghai.metro.ui.ticket.thirdcity.open.changzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.commonRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The ChangZhouOpen screen and its presenter.
 */
public interface ChangZhouOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, ChannelPayDetail item);

        void getUnionPayAccessUrlSuccess(String pageUrl);

        void hasOpend();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void qianfei(String errMsg);

        void showConfirmation();

        void showOpenTips(String tips);

        void showUnionPayList(List<ChannelPayDetail> mList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void next(commonRes res);

        public abstract void onError(String code, String msg);

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
