/*
 * Declares View callbacks for an open list, open success and two sign steps. One takes a url and a
 * channel string, and the other takes a whole XmSignApplyRsp. The Presenter adds no abstract
 * actions.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xiamen;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import java.util.List;

/**
 * The XiaMenOpen screen and its presenter.
 */
public interface XiaMenOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> mlist);

        void showOpenSuccess();

        void toSign(String url, String channelPay);

        void toSignJingDong(XmSignApplyRsp mSignApplyRsp);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
