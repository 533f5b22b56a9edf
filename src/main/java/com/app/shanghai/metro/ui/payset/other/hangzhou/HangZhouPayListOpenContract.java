/*
 * Couples the Hangzhou open-list screen with its presenter. The presenter opens the card for a
 * merchant code, loads the channels and fetches signing data for a channel, mechNo and uid. The
 * view shows the list, reports success, or receives sign data and a pay code to start signing.
 */
package com.app.shanghai.metro.ui.payset.other.hangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The HangZhouPayListOpen screen and its presenter.
 */
public interface HangZhouPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String sign, String payCode);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mechNo, String uid);

        public abstract void openCard(String merchantCode);
    }
}
