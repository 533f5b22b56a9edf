// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a place search (by keyword and types, and around a centre when a bound is set). The backend
// stand-in on this machine answers it (operation amap.place.search, at RpcService's base URL) from
// its own stations, exits and places; an asynchronous search runs on a worker thread and answers on
// the main thread, with a network error code and no places when the backend can't be reached.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;
        private boolean distanceSort = true;

        public Query(String query, String ctgr) {
            this(query, ctgr, null);
        }

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * This stub stores the flag but searchPOI never sends it, so results are not confined to
         * the query's city. In AMap's class, setting it limits results to that city.
         */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        /**
         * This stub stores the flag but never sends it, so it has no effect on the order of
         * places. In AMap's class it chooses whether results are sorted by distance.
         */
        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public boolean queryEquals(Query other) {
            return other != null && eq(queryString, other.queryString) && eq(category, other.category)
                    && eq(city, other.city) && pageSize == other.pageSize;
        }

        private static boolean eq(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        /**
         * This stub keeps the flag and never reads it, so a bound's sort choice changes nothing
         * here.
         */
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context argument is ignored by this stub.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    private static final String PLACES = "amap.place.search";

    public PoiResult searchPOI() throws AMapException {
        JsonObject request = new JsonObject();
        request.addProperty("keywords", query.getQueryString() == null ? "" : query.getQueryString());
        request.addProperty("types", query.getCategory() == null ? "" : query.getCategory());
        request.addProperty("city", query.getCity() == null ? "" : query.getCity());
        request.addProperty("page", Math.max(1, query.getPageNum()));
        request.addProperty("pageSize", query.getPageSize());
        if (bound != null) {
            request.addProperty("center", bound.getCenter().getLongitude() + "," + bound.getCenter().getLatitude());
            request.addProperty("radius", bound.getRange());
        }
        Page page;
        try {
            page = (Page) RpcService.call(PLACES, request.toString(), Page.class);
        } catch (RuntimeException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION,
                    AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        // A reply with no places list always becomes an invalid-parameter error carrying the
        // backend's message, whatever the backend's reason was. The stub maps no other result
        // codes.
        if (page.pois == null) {
            throw new AMapException(page.errMsg, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        return new PoiResult(query, bound, page.pois, page.pageCount);
    }

    /** The backend's answer: one page of places, or a refusal. */
    private static final class Page {
        ArrayList<PoiItem> pois;
        int pageCount;
        String errMsg;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult found;
                int code;
                try {
                    found = searchPOI();
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    found = new PoiResult(query, bound, new ArrayList<PoiItem>(), 0);
                    code = e.getErrorCode();
                }
                final PoiResult result = found;
                final int rCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(result, rCode);
                        }
                    }
                });
            }
        }, "amap-poi").start();
    }
}
