/*
 * Contract for push settings: the presenter reads and updates the four push values, and the view
 * gets either the stored configuration or the values it just saved.
 */
package com.app.shanghai.metro.ui.mine.push;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.getPushConfigRes;

/**
 * Push settings: whether to push, and the quiet hours.
 */
public interface PushSettingContract {

    interface View extends BaseView {
        void showPushConfig(getPushConfigRes res);

        /**
         * Receives the same four strings that were sent, not values re-read from the server.
         */
        void updatePushConfigSuccess(String pushAllowed, String pushNoDisturb, String pushStartTime, String pushEndTime);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPushConfig();

        public abstract void updatePushConfig(String pushAllowed, String pushNoDisturb, String pushStartTime, String pushEndTime);
    }
}
