/*
 * Declares View callbacks for a union pay channel list, an access page url, open tips, a
 * confirmation prompt, an error message through qianfei, and opened or already-opened states. It
 * also declares four Presenter actions that return void and so report only through those
 * callbacks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.dalian;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The DaLianOpen screen and its presenter.
 */
public interface DaLianOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String unionPageUrl);

        void hasOpend();

        void openSuccess();

        void qianfei(String msg);

        void showConfirmation();

        void showOpenTips(String msg);

        void showUnionPayList(List<ChannelPayDetail> channelPayDetails);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
