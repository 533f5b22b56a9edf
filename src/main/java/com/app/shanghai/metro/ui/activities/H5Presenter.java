/*
 * Serves the H5 page's native requests. getNearStations takes one location fix, asks the backend
 * for nearby stations and answers the page's bridge call. adMonitor forwards an impression url,
 * and checkUnionUserMsg has the backend verify the UnionPay user and reports to the view. Only
 * errCode "9999" counts as success; otherwise errMsg is passed on. Every path of getNearStations
 * sends a bridge result: no location, success, error code or failure, so the page always gets an
 * answer. The view must be attached before getNearStations, since it reads mView.context().
 */
package com.app.shanghai.metro.ui.activities;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.amap.api.location.AMapLocation;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.output.CheckUnionUserMsgModel;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.service.LocationService;

import javax.inject.Inject;

public class H5Presenter extends H5Contract.Presenter {
    private final DataService mDataService;
    private final OkHttpDataService okHttpDataService;

    @Inject
    public H5Presenter(DataService dataService, OkHttpDataService okHttpDataService) {
        this.mDataService = dataService;
        this.okHttpDataService = okHttpDataService;
    }

    @Override
    public void getNearStations(H5BridgeContext bridgeContext) {
        // A new LocationService is created on each call and stopped in its first callback.
        LocationService locationService = new LocationService();
        locationService.getLocationInfo(mView.context(), new LocationService.ILocation() {
            @Override
            public void onLocation(AMapLocation location) {
                // Stopped before anything else, so that further location updates cannot start a
                // second station query or a second bridge result.
                locationService.stop();
                if (location == null) {
                    // With no location the page gets {"location":"fail"} instead of a station
                    // list.
                    JSONObject params = new JSONObject();
                    params.put("location", "fail");
                    bridgeContext.sendBridgeResult(params);
                    return;
                }
                // Sent as "longitude,latitude", as the trip tab does.
                String point = location.getLongitude() + "," + location.getLatitude();
                // The station query uses the detail query type.
                mDataService.getNearStationInfo(point, QueryType.detail, new BaseObserver<NearbyStationRes>(mView) {
                    @Override
                    public void next(NearbyStationRes res) {
                        JSONObject params = new JSONObject();
                        // fastjson converts the station list into the stList field; any other code
                        // sends error with errMsg, which may be null.
                        if (TextUtils.equals("9999", res.errCode)) {
                            params.put("stList", JSON.toJSON(res.stList));
                        } else {
                            params.put("error", res.errMsg);
                        }
                        bridgeContext.sendBridgeResult(params);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        JSONObject params = new JSONObject();
                        params.put("error", msg);
                        bridgeContext.sendBridgeResult(params);
                    }
                });
            }
        });
    }

    @Override
    public void adMonitor(String url) {
        // A null or empty url is dropped without a request.
        if (!TextUtils.isEmpty(url)) {
            okHttpDataService.adMonitor(url);
        }
    }

    @Override
    public void checkUnionUserMsg(String authCode) {
        // The check request carries no fields: the server compares the UnionPay account it
        // authorised (authCode) with the signed-in user.
        mDataService.metropayCheckunionusermsgGet(new BaseObserver<CheckUnionUserMsgModel>(mView) {
            @Override
            public void next(CheckUnionUserMsgModel model) {
                // The view may have detached before the reply arrives; the result is then dropped.
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", model.errCode)) {
                    mView.checkUnionUserSuccess();
                } else {
                    mView.checkUnionUserFail(model.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.checkUnionUserFail(msg);
                }
            }
        });
    }
}
