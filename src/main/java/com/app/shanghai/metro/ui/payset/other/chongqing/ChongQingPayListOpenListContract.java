/*
 * Pairs a Chongqing view, whose only job is showing a list of pay channels, with an abstract
 * presenter base that declares no methods of its own.
 */
package com.app.shanghai.metro.ui.payset.other.chongqing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayDetail;
import java.util.List;

/**
 * The ChongQingPayListOpenList screen and its presenter.
 */
public interface ChongQingPayListOpenListContract {

    interface View extends BaseView {
        void showPayList(List<ChannelPayDetail> list);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
