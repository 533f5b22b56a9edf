/*
 * Declares the one callback the Beijing pay-channel presenter needs: showing a single list of
 * channels, with signed and unsigned ones together.
 */
package com.app.shanghai.metro.ui.payset.other.beijing;

import android.view.View;
import com.app.shanghai.metro.base.BaseView;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import java.util.List;

/**
 * The BeiJingPayListOpenList screen and its presenter.
 */
public interface BeiJingPayListOpenListContract {

    interface View extends BaseView {
        void showPayChannelList(List<RPPayChannelBean> payList);
    }
}
