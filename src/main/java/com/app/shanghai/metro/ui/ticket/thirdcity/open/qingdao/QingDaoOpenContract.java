/*
 * Declares View callbacks for an open list, open success, an error message through qianfei and a
 * sign step that takes two strings. The Presenter declares no actions beyond those of
 * BasePresenter.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The QingDaoOpen screen and its presenter.
 */
public interface QingDaoOpenContract {

    interface View extends BaseView {
        void qianfei(String errMsg);

        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String channelPay);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
