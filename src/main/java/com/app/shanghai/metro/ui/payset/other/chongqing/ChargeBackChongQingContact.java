package com.app.shanghai.metro.ui.payset.other.chongqing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The ChargeBackChongQing screen and its presenter.
 */
public interface ChargeBackChongQingContact {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
