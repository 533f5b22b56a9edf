/*
 * Pairs the Xiamen pay-channel screen callbacks (View) with the three requests its presenter
 * implements (Presenter); toSignJingDong takes the whole XmSignApplyRsp. The nested View hides the
 * imported android.view.View, so BasePresenter<View> refers to the callbacks.
 */
package com.app.shanghai.metro.ui.payset.other.xiamen;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import java.util.List;

/**
 * The XiaMenPayListOpen screen and its presenter.
 */
public interface XiaMenPayListOpenContract {

    interface View extends BaseView {
        void showOpenList(List<ChannelPayDetail> list);

        void showOpenSuccess();

        void toSignJingDong(XmSignApplyRsp signApply);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String channelPay,String mechNo,String sign);

        public abstract void openCard(String mechNo);
    }
}
