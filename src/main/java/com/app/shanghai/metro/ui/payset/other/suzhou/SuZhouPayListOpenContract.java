/*
 * Same view callbacks as the Changzhou screen apart from qianfei: the opening tips, confirmation,
 * already-opened and newly-opened states, the registration URL, and a channel list. The presenter
 * must supply opening the card, reading the bind status, informing the payment side and requesting
 * the registration page.
 */
package com.app.shanghai.metro.ui.payset.other.suzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The SuZhouPayListOpen screen and its presenter.
 */
public interface SuZhouPayListOpenContract {

    interface View extends BaseView {
        void getUnionPayAccessUrlSuccess(String url);

        void hasOpend();

        void openSuccess();

        void showConfirmation();

        void showOpenTips(String msg);

        void showUnionPayList(List<ChannelPayDetail> denitDetails);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();

        public abstract void openCard();
    }
}
