/*
 * Declares View callbacks for a union pay channel list, an access url, open tips, a confirmation
 * prompt, an error message through qianfei, and opened or already-opened states. It also declares
 * four void Presenter actions that report only through those callbacks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wuxi;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The WuXiOpen screen and its presenter.
 */
public interface WuXiOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String aurl);

        void hasOpend();

        void openSuccess();

        void qianfei(String message);

        void showConfirmation();

        void showOpenTips(String message);

        void showUnionPayList(List<ChannelPayDetail> channelPayDetails);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
