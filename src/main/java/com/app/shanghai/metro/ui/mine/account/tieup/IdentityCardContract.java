package com.app.shanghai.metro.ui.mine.account.tieup;

import com.app.shanghai.metro.base.BaseView;

/**
 * The ID number check before the phone is changed or the account closed.
 */
public interface IdentityCardContract {

    interface View extends BaseView {
        void confimSuccess();
    }
}
