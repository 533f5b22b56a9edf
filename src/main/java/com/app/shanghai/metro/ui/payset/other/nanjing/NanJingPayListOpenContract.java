/*
 * Couples the Nanjing open-list screen with its presenter. The presenter opens the card for an
 * mchNo, loads the channel rows and fetches signing data for a channel, mchNo and merchantid. The
 * view shows the rows, reports success, or receives a model string with its channel to start
 * signing.
 */
package com.app.shanghai.metro.ui.payset.other.nanjing;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The NanJingPayListOpen screen and its presenter.
 */
public interface NanJingPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> rows);

        void showOpenSuccess();

        void toSign(String model,String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mchNo, String merchantid);

        public abstract void openCard(String mchNo);
    }
}
