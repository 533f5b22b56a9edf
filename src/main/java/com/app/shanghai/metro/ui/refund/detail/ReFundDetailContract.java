/*
 * Declares how the refund detail screen loads the refund applications of one refund type and shows
 * either the answer or an empty page.
 */
package com.app.shanghai.metro.ui.refund.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.RefundQueryRes;

/**
 * The refund applications of a kind ("balance"), one page each.
 */
public interface ReFundDetailContract {

    interface View extends BaseView {
        void showRefundQuery(RefundQueryRes model);

        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refundquery(String refundType);
    }
}
