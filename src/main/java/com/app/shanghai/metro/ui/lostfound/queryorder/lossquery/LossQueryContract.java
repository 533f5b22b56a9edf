package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The loss report query: it starts from the signed-in user's name and phone.
 */
public interface LossQueryContract {

    interface View extends BaseView {
        void getUserPhoneNameRes(String phone, String name);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserPhoneName();
    }
}
