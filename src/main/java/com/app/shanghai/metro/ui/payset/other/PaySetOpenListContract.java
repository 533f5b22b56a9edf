/*
 * Declares the callbacks of a pay-channel opening screen: the channel list, a success signal and
 * two ways to hand sign data to the view. The presenter's requests load the list, fetch sign data
 * and open a card.
 */
package com.app.shanghai.metro.ui.payset.other;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import java.util.List;

/**
 * The PaySetOpenList screen and its presenter.
 */
public interface PaySetOpenListContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String payChannel);

        void toSignJingDong(XmSignApplyRsp rsp);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String paySetCode, String marchantCode, String status);

        public abstract void openCard(String marchantCode);
    }
}
