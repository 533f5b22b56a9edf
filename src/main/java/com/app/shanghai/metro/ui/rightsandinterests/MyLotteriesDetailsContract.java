package com.app.shanghai.metro.ui.rightsandinterests;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * One coupon's detail: all it shows comes with the coupon it is started with.
 */
public interface MyLotteriesDetailsContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
