/*
 * Couples the Qingdao open-list screen with its presenter. The presenter opens the card for a
 * mechNo, loads the channels and fetches signing data for a channel, mechNo and pid. The view
 * shows the list, reports success, opens signing with a URL and channel, or shows a message
 * through qianfei.
 */
package com.app.shanghai.metro.ui.payset.other.qingdao;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The QingDaoPayListOpen screen and its presenter.
 */
public interface QingDaoPayListOpenContract {

    interface View extends BaseView {
        void qianfei(String msg);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String url, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void openCard(String mechNo);

        public abstract void getOpenList();

        public abstract void getSignData(String channelPay, String mechNo, String pid);
    }
}
