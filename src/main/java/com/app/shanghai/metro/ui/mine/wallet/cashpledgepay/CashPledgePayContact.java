/*
 * Declares the pledge screen's contract: the presenter loads the account holding the pledge and
 * requests its refund, and the view shows the amount or confirms the refund.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;

/**
 * The riding pledge: its amount and its refund.
 */
public interface CashPledgePayContact {

    interface View extends BaseView {
        void showDepositValue(MetroPayAccountInfo data);

        void reFundDepositSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDeposit();

        public abstract void reFundDeposit();
    }
}
