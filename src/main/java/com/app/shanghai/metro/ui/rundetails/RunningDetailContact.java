/*
 * Declares how a line's running notices are fetched by line number and handed to the view as one
 * list.
 */
package com.app.shanghai.metro.ui.rundetails;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

/** The running notices of a line. */
public interface RunningDetailContact {

    interface View extends BaseView {
        void setNoticesInfo(ArrayList<Notice> noticeList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNoticesInfo(String lineNo);
    }
}
