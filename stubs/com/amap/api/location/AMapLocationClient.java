// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location), not served by Maven Central:
// reports the location from a setting instead of GPS/network: the system properties
// amap.location.latitude / amap.location.longitude (default 31.2304, 121.4737, central Shanghai) and
// amap.location.city, .cityCode, .adCode, .province, .district, .address, .poiName, .aoiName;
// amap.location.error=<code> makes it report a failed fix. A fix whose name or address is not set
// is named, as the map server names it, after the nearest place within NAMED_WITHIN metres of the
// map's place search (amap.place.search, see PoiSearch); unnamed when there is none or the search
// can't be reached.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class AMapLocationClient {
    /** How far from a fix the place that names it may lie, in metres. */
    static final int NAMED_WITHIN = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(settingLocation(context));
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AMapLocation settingLocation(Context context) {
        AMapLocation location = new AMapLocation("lbs");
        String error = System.getProperty("amap.location.error");
        if (error != null) {
            location.setErrorCode(Integer.parseInt(error));
            location.setErrorInfo("location failed");
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.location.latitude", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.location.longitude", "121.4737")));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setCountry(System.getProperty("amap.location.country", "中国"));
        location.setProvince(System.getProperty("amap.location.province", "上海市"));
        location.setCity(System.getProperty("amap.location.city", "上海市"));
        location.setCityCode(System.getProperty("amap.location.cityCode", "021"));
        location.setDistrict(System.getProperty("amap.location.district", "黄浦区"));
        location.setAdCode(System.getProperty("amap.location.adCode", "310101"));
        String place = System.getProperty("amap.location.address") == null
                || System.getProperty("amap.location.poiName") == null ? nearestPlace(location) : "";
        location.setAddress(System.getProperty("amap.location.address", place));
        location.setPoiName(System.getProperty("amap.location.poiName", place));
        location.setAoiName(System.getProperty("amap.location.aoiName", place));
        return location;
    }

    /** The title of the place search's nearest place within NAMED_WITHIN metres of the fix; "" when none. */
    private static String nearestPlace(AMapLocation location) {
        try {
            PoiSearch.Query query = new PoiSearch.Query("", "");
            query.setPageSize(1);
            PoiSearch search = new PoiSearch(null, query);
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), NAMED_WITHIN));
            List<PoiItem> nearest = search.searchPOI().getPois();
            return nearest.isEmpty() ? "" : nearest.get(0).getTitle();
        } catch (Exception e) {
            // no map server: the fix keeps no name
            return "";
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return settingLocation(context);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
