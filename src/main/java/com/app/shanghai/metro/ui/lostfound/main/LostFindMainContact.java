package com.app.shanghai.metro.ui.lostfound.main;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.LostFindMainItem;
import com.app.shanghai.metro.output.commonKeyValue;

import java.util.List;

/**
 * The lost and found main page: the found things by kind (name and count), page by page.
 */
public interface LostFindMainContact {

    interface View extends BaseView {
        void showList(List<LostFindMainItem> list);

        void showApply(List<commonKeyValue> apply);

        void endfinishRefresh();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAllApply(String pageNo, String pageSize, boolean isRefresh);
    }
}
