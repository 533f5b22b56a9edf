package com.app.shanghai.metro.ui.mine;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GetUserInfoRes;

/**
 * The mine tab: the signed-in user, unread replies to suggestions, and the switches that show the
 * card package, invoices and the extended functions.
 */
public interface MineContract {

    interface View extends BaseView {
        void showCustomerInfo(GetUserInfoRes data);

        void shouSuggestNum(boolean haveSuggest);

        void showInvoice(boolean hasInvoiceType);

        void showMesurem(boolean isEnable);

        void showCard();

        void toKeFu(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCustomerInfo();

        public abstract void getSuggestionList();

        public abstract void getCouponPackStatus();

        public abstract void getUnionJinRong();

        public abstract void checkShowMesurem();

        public abstract void getKeFuUrl();
    }
}
