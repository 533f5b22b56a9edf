/*
 * Contract for a screen that lists GuangZhouPayBean channels, shows a url or an error dialog, and
 * reports success. The Presenter covers sdk setup, fetching the list, signing a channel, the
 * agreement url, syncing, opening and status checks.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import java.util.List;

/**
 * The GuangZhouOpen screen and its presenter.
 */
public interface GuangZhouOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showErrorDialog(String msg);

        void showPayList(List<GuangZhouPayBean> result);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initSdk();

        public abstract void getPayList();

        public abstract void signChannel(String channel);

        public abstract void getAggreementUrl();

        public abstract void syncGuangZhouOpen();

        /**
         * openCard and signChannel are the only actions here that take an argument.
         */
        public abstract void openCard(String type);

        public abstract void checkOpenStatus();
    }
}
