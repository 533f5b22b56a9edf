package com.app.shanghai.metro.ui.linedetails;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

/** A line: its stations (with the branches that fork off) and its notices. */
public interface LineDetailsContract {

    interface View extends BaseView {
        void showLineStationList(ArrayList<LineStationBean> mainStations);

        void showLineNoticeList(ArrayList<Notice> noticeList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLineStationList(String lineNo);
    }
}
