/*
 * Declares View callbacks for an open list, open success and a sign step that takes a sign string
 * and a channel string. The Presenter adds no abstract actions.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The WenZhouOpen screen and its presenter.
 */
public interface WenZhouOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> openList);

        void showOpenSuccess();

        void toSign(String sign, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
