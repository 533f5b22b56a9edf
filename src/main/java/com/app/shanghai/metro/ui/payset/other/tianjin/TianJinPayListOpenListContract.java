/*
 * Declares the Tianjin pay-channel screen as a pair. View holds the callbacks a screen implements
 * to show results: the channel list, the signed channels, success and errors. Presenter holds the
 * abstract requests that a concrete presenter carries out, answering each one through that View.
 * Inside the contract the name View means the nested interface, not the imported
 * android.view.View, so BasePresenter<View> is typed to these screen callbacks.
 */
package com.app.shanghai.metro.ui.payset.other.tianjin;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.torderix.draneria.entity.PayChannelEntity;
import java.util.List;

/**
 * The TianJinPayListOpenList screen and its presenter.
 */
public interface TianJinPayListOpenListContract {

    interface View extends BaseView {
        void openSuccess();

        void setDefaultPayWaySuccess();

        /**
         * showError carries a code with the message, while showErrorDialog gets only a message.
         */
        void showError(String errorCode, String errorMsg);

        void showErrorDialog(String message);

        void showPayList(List<PayChannelEntity> channelEntityList);

        void showSignPayList(List<PayChannelEntity> channelEntityList);

        void signChannelSuccess();

        void unSignChannelSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTjAuth(String code);

        public abstract void openQrCodeBusiness();

        public abstract void queryQrCodeStatus();

        public abstract void setDefaultPayWay(String id);

        public abstract void unSignPayChannel(String payWay, String pwId);

        public abstract void signChannel(String payWay, String schemeUrl);

        public abstract void getPayList();

        public abstract void getSignPayList();

        public abstract void syncuserpayment(String paychannel, String openId);

        public abstract void tianJingOpen();
    }
}
