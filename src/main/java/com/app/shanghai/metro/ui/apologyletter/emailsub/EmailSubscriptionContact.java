package com.app.shanghai.metro.ui.apologyletter.emailsub;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.MetroLetterBindInfo;

/**
 * The apology letter email subscription: the lines one can subscribe to, the current subscription,
 * and sending a change.
 */
public interface EmailSubscriptionContact {

    interface View extends BaseView {
        void ShowAllLinesInfo(MetroLetterBindInfo letterBindInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLineListAndSubInfo();

        public abstract void commitSubInfo(String email, boolean isSub, String lineList);
    }
}
