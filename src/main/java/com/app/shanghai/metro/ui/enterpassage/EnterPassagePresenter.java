/*
 * Runs two async search stages. The first searches the station's name for entrances and keeps only
 * results of the entrance type. The second starts one nearby search per entrance at once and
 * counts the answers, showing the list when the last one arrives. Loading is shown at the start
 * and hidden on each path that ends: a failed first search, no entrances, or the final answer. The
 * models are built in entrance order before any answers come back, so the list keeps that order.
 */
package com.app.shanghai.metro.ui.enterpassage;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Finds a station's entrances by a map search (AMap's subway entrance type), then the places
 * within 200 m of each; the list goes to the view when every entrance has its places.
 */
public class EnterPassagePresenter extends EnterPassageContact.Presenter {
    /**
     * Result code taken as success; any other code is treated as failure.
     */
    static final int SEARCH_OK = 1000;
    /**
     * Type code used both to run the first query and to filter both stages' results.
     */
    static final String ENTRANCE_TYPE = "150501";
    /**
     * City code passed to every query.
     */
    static final String CITY_CODE = "021";
    /**
     * Radius in meters of the circle searched around each entrance.
     */
    static final int AROUND_METERS = 200;

    @Inject
    public EnterPassagePresenter() {
    }

    @Override
    public void getPoiData(String stationName) {
        mView.showLoading();
        // Keyword is the station name followed by the localized station word.
        PoiSearch.Query query = new PoiSearch.Query(stationName + mView.context().getString(R.string.station), ENTRANCE_TYPE, CITY_CODE);
        // Only the first page of 20 results is read, so entrances past it are never shown.
        query.setPageSize(20);
        query.setPageNum(0);
        search(query, null, (result, rCode) -> {
            // A view gone by the time the answer comes is left alone.
            if (mView == null) {
                return;
            }
            // The result code itself becomes the error message.
            if (rCode != SEARCH_OK || result == null) {
                mView.hideLoading();
                mView.onError(String.valueOf(rCode));
                return;
            }
            ArrayList<PoiItem> entrances = new ArrayList<>();
            for (PoiItem item : result.getPois()) {
                // The search can return other types, so only exact entrance-type matches are kept.
                if (ENTRANCE_TYPE.equals(item.getTypeCode())) {
                    entrances.add(item);
                }
            }
            loadAround(entrances);
        });
    }

    private void loadAround(ArrayList<PoiItem> entrances) {
        ArrayList<EnterPassageModel> models = new ArrayList<>();
        // With no entrances no answer would count down to zero, so the empty list is shown here at
        // once.
        if (entrances.isEmpty()) {
            mView.hideLoading();
            mView.showEnterPassageInfo(models);
            return;
        }
        // A one-element array, so the lambdas can count down the searches still pending.
        int[] left = {entrances.size()};
        for (PoiItem entrance : entrances) {
            EnterPassageModel model = new EnterPassageModel();
            model.entranceName = entrance.getTitle();
            model.poiItemArrayList = new ArrayList<>();
            // Added before its search answers, so the list keeps entrance order whatever order the
            // answers come in.
            models.add(model);
            // Empty keyword and type; the circle set below bounds the search.
            PoiSearch.Query query = new PoiSearch.Query("", "", CITY_CODE);
            search(query, new PoiSearch.SearchBound(entrance.getLatLonPoint(), AROUND_METERS), (result, rCode) -> {
                // A failed nearby search leaves that entrance with no places but still counts
                // down, so the list is still shown.
                if (rCode == SEARCH_OK && result != null) {
                    for (PoiItem item : result.getPois()) {
                        // Other entrances are left out of the places.
                        if (!ENTRANCE_TYPE.equals(item.getTypeCode())) {
                            model.poiItemArrayList.add(item);
                        }
                    }
                }
                // With 3 entrances left goes 3, 2, 1, 0, and only the third answer shows the list;
                // if the view is gone by then nothing is shown.
                if (--left[0] == 0 && mView != null) {
                    mView.hideLoading();
                    mView.showEnterPassageInfo(models);
                }
            });
        }
    }

    private interface Answer {
        void onSearched(PoiResult result, int rCode);
    }

    /**
     * One PoiSearch per query; a null bound searches without a circle.
     */
    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound, Answer answer) {
        PoiSearch search = new PoiSearch(mView.context(), query);
        if (bound != null) {
            search.setBound(bound);
        }
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only whole-page results are used; the single-item callback does nothing.
                answer.onSearched(result, rCode);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }
}
