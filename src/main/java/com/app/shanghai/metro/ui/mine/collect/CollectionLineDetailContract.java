/*
 * Contract for a collected route's detail: the presenter fetches it by collection id, and the view
 * receives the whole lineCollectDetailRes through setListViewData.
 */
package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.lineCollectDetailRes;

/**
 * A collected route: its segments, notices, duration and cost.
 */
public interface CollectionLineDetailContract {

    interface View extends BaseView {
        void setListViewData(lineCollectDetailRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectionDetailInfo(String lineCollectId);
    }
}
