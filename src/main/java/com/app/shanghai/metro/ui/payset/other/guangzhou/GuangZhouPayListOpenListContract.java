/*
 * Declares the Guangzhou opening screen's view callbacks (an error dialog, the channel list and a
 * URL to show) and the presenter steps an implementation must supply. Those steps are SDK setup,
 * opening the card for an app user id, syncing the opening, checking the open status, listing,
 * signing and terminating channels, fetching the agreement URL, and resetting a confirmation
 * count.
 */
package com.app.shanghai.metro.ui.payset.other.guangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.output.commonRes;
import java.util.List;

/**
 * The GuangZhouPayListOpenList screen and its presenter.
 */
public interface GuangZhouPayListOpenListContract {

    interface View extends BaseView {
        void showErrorDialog(String msg);

        void showPayList(List<GuangZhouPayBean> commonRes);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayList();

        public abstract void checkOpenStatus();

        public abstract void signChannel(String showChannel);

        public abstract void terminateChannel(String channel);

        public abstract void initSdk();

        public abstract void getAggreementUrl();

        public abstract void clearConfirmCount();

        public abstract void syncGuangZhouOpen();

        public abstract void openCard(String appUserId);
    }
}
