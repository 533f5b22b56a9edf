/*
 * Pairs the Wenzhou pay-channel screen callbacks (View) with the three requests its presenter
 * implements (Presenter), which report back through View; the nested View hides the imported
 * android.view.View, so BasePresenter<View> is typed to the callbacks.
 */
package com.app.shanghai.metro.ui.payset.other.wenzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The WenZhouPayListOpen screen and its presenter.
 */
public interface WenZhouPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> lists);

        void showOpenSuccess();

        void toSign(String sign, String channelPayr);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String merchartNo, String signData);

        public abstract void openCard(String code);
    }
}
