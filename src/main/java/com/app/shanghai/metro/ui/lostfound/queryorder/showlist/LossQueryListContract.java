package com.app.shanghai.metro.ui.lostfound.queryorder.showlist;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.LossQueryListItem;

import java.util.ArrayList;

/**
 * The list of one's loss reports found by name and phone.
 */
public interface LossQueryListContract {

    interface View extends BaseView {
        void showList(ArrayList<LossQueryListItem> list);

        /** The reports as the backend sends them: a JSON list of LossQueryListItem. */
        void showLossList(String applyList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList();

        public abstract void getLossList(String queryKey, String queryValue, String queryType);
    }
}
