/*
 * Couples the Ningbo open-list screen with its presenter. The presenter opens the card for a
 * mechNo, loads the channels and fetches signing data for a channel, mechNo and orderId. The view
 * shows the list, reports success, or receives the data and channel to start signing.
 */
package com.app.shanghai.metro.ui.payset.other.ningbo;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The NingBoPayListOpen screen and its presenter.
 */
public interface NingBoPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String data, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mechNo, String orderId);

        public abstract void openCard(String mechNo);
    }
}
