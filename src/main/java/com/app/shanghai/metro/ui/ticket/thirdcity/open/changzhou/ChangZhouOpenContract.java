/*
 * Defines the two sides of a screen. The View callbacks carry back a union pay channel list, an
 * access page url, open tips, a confirmation prompt, an error message through qianfei, and opened
 * or already-opened states. The Presenter lists the actions the screen triggers. Every action
 * returns void, so its results can only reach the screen through these callbacks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.changzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The ChangZhouOpen screen and its presenter.
 */
public interface ChangZhouOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String pageUrl);

        void hasOpend();

        void openSuccess();

        void qianfei(String errMsg);

        void showConfirmation();

        void showOpenTips(String tips);

        void showUnionPayList(List<ChannelPayDetail> mList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
