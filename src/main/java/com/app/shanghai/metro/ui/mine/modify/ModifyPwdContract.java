package com.app.shanghai.metro.ui.mine.modify;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Changing the password: the old one proves the user, the new one replaces it.
 */
public interface ModifyPwdContract {

    interface View extends BaseView {
        void onModifySuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void modifyPassWord(String oldPassword, String newPassword);
    }
}
