/*
 * Pairs the pay-type step of opening riding with PayTypePresenter. The presenter loads pay
 * channels, travel types, day tickets and pledge amounts. It also creates the pledge order and
 * pays it through Alipay's PayTask, opens an Alipay or bank channel and checks the credit sign,
 * and the view receives each outcome through its own callback. Several callbacks only start the
 * next step: createOrderSuccess gets the order string to pay, and getUnionPayAccessUrlSuccess gets
 * a bank channel's H5 page.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeRes;

import java.util.List;

/**
 * MVP contract of opening riding: choosing a pay channel, paying the pledge, signing credit.
 */
public interface PayTypeContact {
    interface View extends BaseView {
        void showMetroPayTypeList(MetropayTypeRes res);

        void showTravelTypeList(TravelTypeRes res);

        void showDayTickList(List<DayTicketListModel> list);

        void showCashData(AmountsListRes res);

        /**
         * Gets the code and message either of a non-success answer or of a failed request.
         */
        void getCashDataFailed(String code, String msg);

        void createOrderSuccess(String orderInfo);

        void aliPayOrderSuccess(PayResult payResult);

        void rechargeSuccess(boolean isActive);

        void finishActivity();

        /**
         * Gets the credit authorisation link, which may be an empty string.
         */
        void doThirdVertry(String signValue);

        /**
         * True only when the activation answer carries the success code.
         */
        void openSuccess(boolean isSuccess);

        void openAliPayAccountSuccess();

        void showCerditSignSuccess();

        void getUnionPayAccessUrlSuccess(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMetroPayTypeList();

        public abstract void getThirdMetroPayTypeList(String merchantId);

        public abstract void getTravelTypeList(String url);

        public abstract void getDayTickList();

        public abstract void initCashInfoData();

        public abstract void createRechargePledgeOrder(String configId);

        public abstract void alipayPayOrder(PayTask payTask, String orderInfo);

        public abstract void submitMetroPayTrade(PayResult payResult);

        public abstract void openAliPayAccount();

        public abstract void openBankPayAccount(String accessType);

        public abstract void activeAlipayMetropayAccount();

        public abstract void getCerditSignStatus();

        public abstract void openThirdCerdit(String returnUrl);

        public abstract void getUserInfo(String fromType);
    }
}
