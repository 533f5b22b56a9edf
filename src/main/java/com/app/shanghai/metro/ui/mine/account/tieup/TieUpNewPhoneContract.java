package com.app.shanghai.metro.ui.mine.account.tieup;

import com.app.shanghai.metro.base.BaseView;

/**
 * Binding a new phone number: the SMS code, then the change.
 */
public interface TieUpNewPhoneContract {

    interface View extends BaseView {
        void getCodeSuccess();

        void commitSuccess();
    }
}
