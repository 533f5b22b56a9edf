package com.app.shanghai.metro.ui.ticket.thirdcity.open.suzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.commonRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

/**
 * The SuZhouOpen screen and its presenter.
 */
public interface SuZhouOpenContract {

    interface View extends BaseView {
        void convert(BaseViewHolder holder, ChannelPayDetail channelPayDetail);

        void getUnionPayAccessUrlSuccess(String accessUrl);

        void hasOpend();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showConfirmation();

        void showOpenTips(String tips);

        void showUnionPayList(List<ChannelPayDetail> unionPayList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void next(commonRes commonRes);

        public abstract void onError(String errCode, String message);

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
