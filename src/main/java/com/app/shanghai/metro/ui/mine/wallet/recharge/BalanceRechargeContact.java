/*
 * Declares the recharge screen and its presenter. Calls follow this path: load the amounts and
 * payment ways, then create a trade for a chosen amount with getPayInfo, which answers through
 * getOrderStrSuccess. Its order string then goes to alipayPayOrder with a PayTask, which ends
 * either in aliPayOrderSuccess or in an error after the answer is uploaded through
 * submitMetroPayTrade. The account balance is loaded separately through initMyWalletData.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.PaymentListRes;

/**
 * Topping up the balance: the amounts and payment ways on offer, the recharge trade, paying it in
 * Alipay and uploading the result.
 */
public interface BalanceRechargeContact {

    interface View extends BaseView {
        void showCashData(AmountsListRes res);

        void showPaymentWayList(PaymentListRes paymentWayListRes);

        void getOrderStrSuccess(MetroTradeCreateRes trade);

        void aliPayOrderSuccess(PayResult payResult);

        void balancePledgeSuccess();

        void showAccountAmount(String accountBalance);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initCashInfoData();

        public abstract void getPaymentWayList();

        public abstract void initMyWalletData();

        public abstract void getPayInfo(String configId);

        public abstract void alipayPayOrder(PayTask payTask, String orderInfo);

        public abstract void submitMetroPayTrade(PayResult payResult);
    }
}
