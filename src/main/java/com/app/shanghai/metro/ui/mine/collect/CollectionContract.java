/*
 * Contract for the collection screen: the presenter lists, adds, edits and deletes collected
 * items, and the view receives the list or a success callback.
 */
package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.getCollectionListRes;

/**
 * The user's collections: stations, lines, and the home and company places.
 */
public interface CollectionContract {

    interface View extends BaseView {
        void showCollectInfo(getCollectionListRes getCollectRes);

        /**
         * CollectionPresenter calls this when either addCollection or editCollection succeeds.
         */
        void collectStationSuccess();

        /**
         * Called after deleteCollection succeeds.
         */
        void deleteStationSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectionList();

        public abstract void deleteCollection(String collectType, String collectId);

        public abstract void addCollection(String collectType, String collectFlag, String collectName, String collectDesc, String location);

        public abstract void editCollection(CollectModReq req);
    }
}
