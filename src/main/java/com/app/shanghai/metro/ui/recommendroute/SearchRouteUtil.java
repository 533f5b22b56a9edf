/*
 * Plans a public-transport route from the device's current position to a destination given only by
 * name, then opens the route detail screen. The constructor starts two asynchronous lookups at
 * once: a geocode query that turns destinationName into coordinates, and a location fix that
 * supplies the origin. Each callback writes a "longitude,latitude" string into the shared
 * RoutePlaningReq and calls searchRouteResult, which does nothing until both strings are set and
 * then asks RouteSearch for a bus route. onBusRouteSearched filters the result, packs it into a
 * Bundle and navigates. Of the listener callbacks, only the bus-route and forward-geocode ones do
 * any work.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.LogUtil;

import java.util.List;

/**
 * 公交路线搜索
 */

public class SearchRouteUtil implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    private MainActivity context;
    private RouteSearch mRouteSearch;
    /**
     * Empty result object handed to FilterMapDataUtils.routeData together with the raw search
     * result, then passed on in the bundle.
     */
    private BusRouteResult mBusRouteResult;
    private RoutePlaningRes mRoutePlaningRes;
    /**
     * Captured once when the object is built. It only feeds the two start-time strings in the
     * bundle, while route filtering uses the request's own tripTime.
     */
    private String mTripTime;
    private RoutePlaningReq mRoutePlaningReq;
    private GeocodeSearch geocoderSearch;

    public SearchRouteUtil(MainActivity context, RoutePlaningReq routePlaningReq) {
        this.context = context;
        this.mRoutePlaningReq = routePlaningReq;
        initView();
    }

    public void getLocalPosition() {
        new LocationService().getLocationInfo(context,
                location -> {
                    LatLonPoint originPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    Tip selectTip = new Tip();
                    selectTip.setPostion(originPoint);
                    selectTip.setName(location.getPoiName());
                    selectTip.setAddress(location.getAddress());
                    // Any origin already in the request is replaced by the current location. It is
                    // written longitude first, to match the format that searchRouteResult splits.
                    mRoutePlaningReq.origin = originPoint.getLongitude() + "," + originPoint.getLatitude();
                    LogUtil.e("origin","origin" + originPoint.getLongitude() + "," + originPoint.getLatitude());
                    searchRouteResult();
                });
    }

    /**
     * 初始化 相关
     */
    public void initView() {
        //地理编码搜索
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        //初始化 RouteSearch 对象
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
        // This pattern must match the source pattern given to changeTimeFormat in
        // onBusRouteSearched.
        mTripTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        // 异步查询
        GeocodeQuery query = new GeocodeQuery(mRoutePlaningReq.destinationName, "021");
        // Issued before the location request, but either callback may return first;
        // searchRouteResult accepts both orders.
        geocoderSearch.getFromLocationNameAsyn(query);
        getLocalPosition();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        LogUtil.e("errorCode","errorCode" + errorCode);
        // Only code 1000 continues; any other code is shown as a toast with the raw number. A
        // code-1000 result with no paths does nothing at all.
        if (errorCode == 1000) {
            if (busRouteResult != null && busRouteResult.getPaths() != null
                    && busRouteResult.getPaths().size() > 0) {
                mBusRouteResult = new BusRouteResult();
                mRoutePlaningRes = FilterMapDataUtils.routeData(busRouteResult, mBusRouteResult, mRoutePlaningReq.tripTime);
                List transits = mRoutePlaningRes.transitList;
                LogUtil.e("result","result" + transits.toString());
                if (transits.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putString("StartPos", mRoutePlaningReq.originName);
                    bundle.putString("StartPoint", mRoutePlaningReq.origin);
                    bundle.putString("EndPoint", mRoutePlaningReq.destination);
                    bundle.putString("EndPos", mRoutePlaningReq.destinationName);
                    // Two display forms of the same start time are sent: the first keeps the year
                    // and drops seconds, the second drops both year and seconds.
                    bundle.putString("setStartTime",DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                    bundle.putString("StartTime",DateUtils.changeTimeFormat(mTripTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                    bundle.putParcelable("RoutePlaningRes", mRoutePlaningRes);
                    bundle.putParcelable("BusRouteResult", mBusRouteResult);
                    NavigateManager.startRecommendRouteDetailAct(context, bundle);
                } else {
                    context.showMsg(context.getString(R.string.sorryitdoesntfityourroute));
                }
            }
        } else {
            ToastUtils.showToast(errorCode);
        }
    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only the first geocode match is used. A failing code or an empty list leaves destination
        // unset, so no route search starts from this callback.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                mRoutePlaningReq.destination = address.getLatLonPoint().getLongitude() + "," + address.getLatLonPoint().getLatitude();
                LogUtil.e("destination","destination:" + address.getLatLonPoint().getLongitude() + "," + address.getLatLonPoint().getLatitude());
                searchRouteResult();
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult() {
        // Called from both the location and geocode callbacks. The empty checks make it wait until
        // both coordinate strings exist.
        if (TextUtils.isEmpty(mRoutePlaningReq.origin) || TextUtils.isEmpty(mRoutePlaningReq.destination))
            return;
        String[] startPoints = mRoutePlaningReq.origin.split(",");
        String[] endPoints = mRoutePlaningReq.destination.split(",");
        if (startPoints == null || startPoints.length <= 1) {
            return;
        }
        // Strings are "longitude,latitude", so index 1 is latitude and index 0 is longitude. For
        // example, "121.4,31.2" gives LatLonPoint(31.2, 121.4).
        LatLonPoint latLonPoints = new LatLonPoint(Double.valueOf(startPoints[1]),
                Double.valueOf(startPoints[0]));
        LatLonPoint endPoint = new LatLonPoint(Double.valueOf(endPoints[1]),
                Double.valueOf(endPoints[0]));
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLonPoints, endPoint);
        // Uses the default bus strategy and the same city argument as the geocode query.
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BusDefault,
                "021", 0);
        mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
    }
}
