/*
 * Declares View callbacks for a union pay channel list, an access url, open tips, a confirmation
 * prompt, and opened or already-opened states. It also declares four void Presenter actions, whose
 * outcomes can only come back through those callbacks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.suzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The SuZhouOpen screen and its presenter.
 */
public interface SuZhouOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String accessUrl);

        void hasOpend();

        void openSuccess();

        void showConfirmation();

        void showOpenTips(String tips);

        void showUnionPayList(List<ChannelPayDetail> unionPayList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
