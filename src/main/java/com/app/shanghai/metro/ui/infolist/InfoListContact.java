package com.app.shanghai.metro.ui.infolist;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.InfoTypeListRes;

import java.util.ArrayList;

/**
 * The news list (InfoListAct): its categories, and the news of a category page by page.
 */
public interface InfoListContact {

    interface View extends BaseView {
        void showInfoTypeList(InfoTypeListRes infoTypeListRes);

        void showInfoListData(ArrayList<Info> infos, String totalPage);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInfoTypeList();

        public abstract void getInfoListData(String infoType, String pageNo, String pageSize);
    }
}
