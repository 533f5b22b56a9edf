package com.app.shanghai.metro.ui.mine.wallet.othercity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.FinancialSupermarketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfo;

/**
 * The wallet of another city: the pay channel the user rides with there, the account and the
 * city's repayment and bank card rows.
 */
public interface MyWalletOtherCityContract {

    interface View extends BaseView {
        void showCurrentType(String currentType);

        void showMyWalletData(MetroPayAccountInfo data);

        void showCardCenterAndTravelService(FinancialSupermarketModel payment, FinancialSupermarketModel bankCard);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCurrentPayType(String cityCode);
    }
}
