package com.app.shanghai.metro.ui.lostfound.queryorder.inputphone;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Querying one's loss reports by phone number: the screen only needs its presenter attached.
 */
public interface InputPhoneQueryContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
