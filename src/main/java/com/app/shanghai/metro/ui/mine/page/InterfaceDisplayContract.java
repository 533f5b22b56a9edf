package com.app.shanghai.metro.ui.mine.page;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * Interface display: the display mode, and the skin entry when skins are switched on.
 */
public interface InterfaceDisplayContract {

    interface View extends BaseView {
        void showChangeSkinVisible(boolean show);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSystemConfig();
    }
}
