package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Closing the account: the application, with the user's reason.
 */
public interface UnSubscribeEnsureContract {

    interface View extends BaseView {
        void onCommitSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void commitLogoutApply(String reason);
    }
}
