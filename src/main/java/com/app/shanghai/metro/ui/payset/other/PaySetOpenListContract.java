package com.app.shanghai.metro.ui.payset.other;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;

/**
 * The PaySetOpenList screen and its presenter.
 */
public interface PaySetOpenListContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOpenList();

        public abstract void getSignData(String paySetCode, String marchantCode, String status);

        public abstract void openCard(String marchantCode);
    }
}
