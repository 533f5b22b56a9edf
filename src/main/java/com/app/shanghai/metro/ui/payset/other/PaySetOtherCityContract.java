package com.app.shanghai.metro.ui.payset.other;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The PaySetOtherCity screen and its presenter.
 */
public interface PaySetOtherCityContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getThirdCity();
    }
}
