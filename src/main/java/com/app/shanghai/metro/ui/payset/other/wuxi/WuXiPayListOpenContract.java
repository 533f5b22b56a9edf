/*
 * Pairs the Wuxi pay-channel screen callbacks (View) with the four requests its presenter
 * implements (Presenter), which answer through View. back is the only callback that returns a
 * value. The nested View hides the imported android.view.View, so BasePresenter<View> refers to
 * the callbacks.
 */
package com.app.shanghai.metro.ui.payset.other.wuxi;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The WuXiPayListOpen screen and its presenter.
 */
public interface WuXiPayListOpenContract {

    interface View extends BaseView {
        boolean back();

        void getUnionPayAccessUrlSuccess(String url);

        void hasOpend();

        void openSuccess();

        void qianfei(String msg);

        void showConfirmation();

        void showOpenTips(String msg);

        void showUnionPayList(List<ChannelPayDetail> dataUnion);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openCard();

        public abstract void getBindStatus();

        public abstract void notifyUnion();

        public abstract void openBankPayAccount();
    }
}
