/*
 * Declares what the pay-settings presenter asks the view to show (an arrears notice, a message
 * dialog, the channel list and the UnionPay page address) and the three requests the view can
 * make.
 */
package com.app.shanghai.metro.ui.payset;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetropayType;
import java.util.ArrayList;

/**
 * The PaySet screen and its presenter.
 */
public interface PaySetContract {

    interface View extends BaseView {
        void showIsArrears(String message);

        void showMessageDialog(String message);

        /**
         * In PaySetPresenter, message carries the response's limit message.
         */
        void showPaySetList(ArrayList<MetropayType> paySetList,String message);

        void showUnionPayUrl(String payUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPaySetList();

        public abstract void bindMetropayAccount(String paySetCode);

        public abstract void getUnionPayUrl(String accessType);
    }
}
