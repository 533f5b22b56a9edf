// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// a place search. AMap's search servers can't be reached from this build: searchPOIAsyn asks the
// backend stand-in on this machine (operation amap.poi.search, at RpcService's base URL) for the
// places of its own data that match the keyword, the category and the bound, on a worker thread;
// the answer comes on the main thread, a network error code and no places when it can't be asked.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonElement;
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

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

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

    private static final String SEARCH = "amap.poi.search";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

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

    public PoiResult searchPOI() throws AMapException {
        throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION,
                AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
                int pages = 0;
                int code;
                try {
                    JsonObject request = new JsonObject();
                    request.addProperty("keyword", query.getQueryString());
                    request.addProperty("category", query.getCategory());
                    request.addProperty("city", query.getCity());
                    request.addProperty("pageNum", query.getPageNum());
                    request.addProperty("pageSize", query.getPageSize());
                    if (bound != null) {
                        request.addProperty("latitude", bound.getCenter().getLatitude());
                        request.addProperty("longitude", bound.getCenter().getLongitude());
                        request.addProperty("radius", bound.getRange());
                    }
                    JsonObject answer = (JsonObject) RpcService.call(SEARCH, request.toString(), JsonObject.class);
                    for (JsonElement e : answer.getAsJsonArray("pois")) {
                        JsonObject place = e.getAsJsonObject();
                        PoiItem item = new PoiItem(place.get("id").getAsString(), new LatLonPoint(place.get("latitude").getAsDouble(),
                                place.get("longitude").getAsDouble()), place.get("title").getAsString(), place.get("address").getAsString());
                        item.setTypeCode(place.get("typeCode").getAsString());
                        item.setDistance(place.get("distance").getAsInt());
                        pois.add(item);
                    }
                    pages = answer.get("pageCount").getAsInt();
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (RuntimeException e) {
                    pois.clear();
                    code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
                }
                final PoiResult result = new PoiResult(query, bound, pois, pages);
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
