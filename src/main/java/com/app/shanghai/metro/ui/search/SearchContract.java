/*
 * Pairs the search screen with its presenter. The presenter loads input tips, the search history,
 * collected stations and the current location, and answers each through the matching View call.
 */
package com.app.shanghai.metro.ui.search;

import com.amap.api.services.help.Tip;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.stationCollect;

import java.util.ArrayList;
import java.util.List;

/** Searching a place or station: tips for what is typed, the search history, home and company. */
public interface SearchContract {

    interface View extends BaseView {
        void setLocationPosition(Tip info);

        void showCollectStation(ArrayList<stationCollect> collectList);

        /**
         * When a tip search matches nothing, the presenter calls this instead of showSearchTips
         * with an empty list.
         */
        void showResultEmpty();

        void showSearchRecord(ArrayList<LabelTag> recordList);

        void showSearchTips(List<Tip> tipList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCollectionList();

        public abstract void getLocationInfo();

        public abstract void getSearchRecord();

        public abstract void saveSearchRecord(Tip tip);

        /**
         * Empties the stored history; it does not refresh the screen.
         */
        public abstract void clearSearchRecord();

        public abstract void searchInputTips(String keyWord);
    }
}
