/*
 * MVP contract for opening riding through a third party. The presenter runs the open request for a
 * merchant code and the credit-pay check. It reports back through view callbacks for the step
 * display, signing, success, a closing-credit message, whether to query, an authorisation time-out
 * and activation.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * MVP contract of opening riding for a third-party city (credit check, authorisation, opening).
 */
public interface ThridOpenRidingContact {
    interface View extends BaseView {
        void setStepIndicatorData(boolean isCerditPay);

        void setStepIndicatorDataXiaMen(boolean isCerditBody);

        void doThirdVertry(String sign);

        void showOpenThirdSuccess();

        void showIsClosingCerdit(String msg);

        void isToQuery(boolean isToQuery);

        void authTimeOut(String authTimeOut);

        void needActive(boolean needActive);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openThirdMetro(String merchantCode);

        public abstract void isOpenCerditPay();
    }
}
