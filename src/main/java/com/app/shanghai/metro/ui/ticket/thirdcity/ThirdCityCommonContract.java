/*
 * Pairs the ThirdCityCommon screen with its presenter. The presenter fetches the list of open
 * channels, gets signing data for a pay channel and merchant number, and opens a card. The view
 * takes the open list, the success of opening, and signing data either as a sign string with its
 * pay channel or as an XmSignApplyRsp.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import java.util.List;

/**
 * The ThirdCityCommon screen and its presenter.
 */
public interface ThirdCityCommonContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSign(String signInfo, String payChannel);

        void toSignJingDong(XmSignApplyRsp rsp);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String payChannel, String mechNo, String xmMsg);

        public abstract void openCard(String mechNo);
    }
}
