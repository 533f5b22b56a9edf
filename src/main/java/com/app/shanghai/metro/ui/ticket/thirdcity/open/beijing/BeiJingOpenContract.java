/*
 * Declares the Beijing open screen's view on BaseView. BeiJingOpenPresenter passes signed then
 * unsigned pay channels, and calls openSuccess once the backend sync succeeds.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import java.util.ArrayList;

/**
 * The BeiJingOpen screen and its presenter.
 */
public interface BeiJingOpenContract {

    interface View extends BaseView {
        void openSuccess();

        void showPayChannelList(ArrayList<RPPayChannelBean> mList);
    }
}
