/*
 * Couples the Hefei open-list screen with its presenter. The presenter opens the card for a
 * merchant code, loads the channels and fetches sign info for a channel, merchant code and feeSum.
 * The view shows the list, reports success, or receives sign info with its channel to start
 * signing.
 */
package com.app.shanghai.metro.ui.payset.other.hefei;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The HeFeiPayListOpen screen and its presenter.
 */
public interface HeFeiPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String merchantCode, String feeSum);

        public abstract void openCard(String marchantCode);
    }
}
