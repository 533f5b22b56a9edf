package com.app.shanghai.metro.ui.mine.wallet.balance;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetroPayAccountInfo;

/**
 * The wallet balance: the account's balance, gifts and state, and UnionPay's balance page.
 */
public interface BalanceContract {

    interface View extends BaseView {
        void showMyWalletData(MetroPayAccountInfo data);

        void showUnionpayBalance(String tipsUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initMyWalletData();

        public abstract void toUnionpayBalance();
    }
}
