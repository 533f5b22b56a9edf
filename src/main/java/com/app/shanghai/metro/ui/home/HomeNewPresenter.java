/*
 * Drives the home screen by requesting banners, shortcuts, notices, messages, weather and arrival
 * times through DataService and passing each result to mView. Banners are shown from the ACache
 * copy first and then from the network. getNearStationName locates the device, stores the position
 * in appBaseInfoUtil, requests weather and searches nearby POIs to build the comma-separated
 * stationName. It then calls getArriveTime, which polls two runtime requests and uses doNear to
 * wait for both. stationName, nearList, collectList and the two finish flags are shared across
 * these callbacks, so the order of the callbacks matters.
 */
package com.app.shanghai.metro.ui.home;

import app.metro.tracking.util.LogStrings;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.BuryingPointModel;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.KnowledgeEntrance;
import com.app.shanghai.metro.output.StationCongestionRsp;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.UnreadMessageCountRes;
import com.app.shanghai.metro.output.WeatherInfoResp;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeNewPresenter extends HomeNewContract.Presenter {
    /**
     * Comma-separated nearby station names built by getNearStationName, such as "A,B,".
     * getArriveTime strips the trailing comma before sending it. It starts empty, so with no
     * location an empty name is sent.
     */
    String stationName = "";
    /**
     * Filtered nearby list from the latest tick. doNear reads it, so a failed tick leaves the
     * previous value, or null before the first success.
     */
    public List<StationRunTimeModelList> nearList;
    /**
     * Set to false at the start of each polling tick and to true when the nearby request errors or
     * returns "9999"; doNear needs it and isCollFinish together.
     */
    private boolean isNeaFinish;
    /**
     * Filtered list from the by-uid request. It keeps its last value between ticks, just as
     * nearList does.
     */
    public List<StationRunTimeModelList> collectList;
    private boolean isCollFinish;
    private DataService mDataService;
    private AppBaseInfoUtil appBaseInfoUtil;
    private OkHttpDataService okHttpDataService;

    @Inject
    public HomeNewPresenter(DataService dataService, AppBaseInfoUtil appBaseInfoUtil, OkHttpDataService okHttpDataService) {
        this.mDataService = dataService;
        this.appBaseInfoUtil = appBaseInfoUtil;
        this.okHttpDataService = okHttpDataService;
    }

    @Override
    public void getAppBanner() {
        // Showing the cached response before the network call means the banner area fills at once.
        // The callback below replaces it with the fresh result.
        BannerAdRes acacheBannerResult = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
        if (acacheBannerResult != null) {
            showBanner(acacheBannerResult);
        }
        mDataService.getAppBanner("home", "banner|ad|special|notice", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void onError(String s, String message) {
                mView.onError(message);
            }

            @Override
            public void next(BannerAdRes bannerAdRes) {
                // Only a "9999" response is shown and written to the cache under the same
                // "appBannerResult" key read above, so other responses leave the cached copy
                // unchanged.
                if (TextUtils.equals(bannerAdRes.errCode, "9999")) {
                    showBanner(bannerAdRes);
                    mView.getACache().put("appBannerResult", bannerAdRes);
                }
            }
        });
    }

    /**
     * Sorts each banner into one bucket by the first matching rule, in this order: top position,
     * pop, middle with ad type, middle with special type, special_bottom, then notice type. For
     * example, an item with showPosition "top" and showType "notice" goes to the top list, not the
     * notice list. A null bannerList makes no view call at all.
     */
    public void showBanner(BannerAdRes bannerAdRes) {
        if (bannerAdRes.bannerList != null) {
            List<BannerAd> bannerDialog = new ArrayList<>();
            List<BannerAd> bannerAds = new ArrayList<>();
            List<BannerAd> adAdvert = new ArrayList<>();
            ArrayList<BannerAd> specialTwoList = new ArrayList<>();
            ArrayList<BannerAd> bannerWaist = new ArrayList<>();
            ArrayList<BannerAd> nodices = new ArrayList<>();
            for (BannerAd bannerAd : bannerAdRes.bannerList) {
                if (TextUtils.equals("top", bannerAd.showPosition)) {
                    bannerAds.add(bannerAd);
                } else if (TextUtils.equals("pop", bannerAd.showPosition))
                    bannerDialog.add(bannerAd);
                else if (TextUtils.equals("middle", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType))
                    adAdvert.add(bannerAd);
                else if (TextUtils.equals("middle", bannerAd.showPosition) && TextUtils.equals("special", bannerAd.showType))
                    specialTwoList.add(bannerAd);
                else if (TextUtils.equals("special_bottom", bannerAd.showPosition))
                    bannerWaist.add(bannerAd);
                else if (StringUtils.equals("notice", bannerAd.showType)) {
                    nodices.add(bannerAd);
                }
            }
            // The top, waist and notice lists are passed even when empty, which clears those
            // areas. The centre special banner is sent only when it has at least one item.
            mView.showAppBanner(bannerAds);
            mView.showBannerWaist(bannerWaist);
            mView.showNotice(nodices);
            if (specialTwoList.size() > 0) {
                mView.showCenterSpecialBanner(specialTwoList);
            }
        }
    }

    @Override
    public void getMessageRead() {
        // A logged-in user gets the server count, and the request is registered with
        // addDisposable. A logged-out user gets 0 straight away, with no request made.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            addDisposable(mDataService.messageGetunreadmessagecountGet("",
                    new BaseSubscriber<UnreadMessageCountRes>(mView.context()) {
                        @Override
                        public void onError(String code, String message) {
                            if (mView != null) {
                                mView.onError(message);
                            }
                        }

                        @Override
                        public void next(UnreadMessageCountRes unreadMessageCountRes) {
                            // The view may be gone when the response arrives, so each callback
                            // checks mView before using it.
                            if (mView == null) {
                                return;
                            }
                            if (TextUtils.equals(unreadMessageCountRes.errCode, "9999")) {
                                mView.haveMessage(unreadMessageCountRes.unreadCount);

                            }


                        }
                    }));

        } else if (mView != null) {
            mView.haveMessage(0);

        }

    }


    @Override
    public void getShortcutEntrance() {
        mDataService.getShortcutEntrance("default", new BaseObserver<IconRes>(mView) {
            @Override
            public void onError(String s, String message) {
                mView.onError(message);
            }

            @Override
            public void next(IconRes iconRes) {
                // A null iconList is reported through onError with an empty message rather than
                // showing an empty list.
                if (iconRes.iconList != null) {
                    mView.showShortcutEntrance(iconRes.iconList);
                } else {
                    mView.onError("");
                }
            }
        });
    }

    @Override
    public void getMetroInfo() {
        mDataService.getMetroInfo("", "1", "3", new BaseObserver<InfoRes>(mView) {
            @Override
            public void onError(String s, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(InfoRes infoRes) {
                if (infoRes.infoList != null && mView != null) {
                    mView.showMetroInfo(infoRes.infoList);
                }
            }
        });
    }

    @Override
    public void getWeather(String cityCode) {
        // Errors are ignored here, so a failed weather request changes nothing on screen. Only a
        // "9999" response is shown.
        mDataService.weatherCurrentweatherGet(cityCode, new BaseObserver<WeatherInfoResp>(mView) {
            @Override
            public void onError(String s, String message) {

            }

            @Override
            public void next(WeatherInfoResp weatherInfoResp) {
                if ("9999".equals(weatherInfoResp.errCode)) {
                    mView.showWeaher(weatherInfoResp.weatherInfo);
                }
            }
        });
    }


    @Override
    public void getArriveTime() {

        // The "tgIsArrive" preference defaults to true. When it is false, the view gets two empty
        // lists and no polling starts.
        boolean isAriState = SharePreferenceUtils.getBoolean("tgIsArrive", true);
        if (!isAriState) {
            mView.showArriveTime(new ArrayList<>(), new ArrayList<>());
            return;
        }
        // The length check guards substring, which would throw for an empty name. For "A,B," the
        // last character is a comma, so the name goes through sliceTrimEnd before it is used in
        // the requests.
        if (stationName.length() > 0) {
            String comments = stationName.substring(stationName.length() - 1, stationName.length());
            if (comments.equals(",")) {
                stationName = LogStrings.sliceTrimEnd(stationName, 1, 0);
            }
        }
        // The existing timer is cancelled before interval starts a new one. After that,
        // stationGetstationlimitGet is called once per getArriveTime call, not once per tick.
        TimeCountUtil.cancel();
        mDataService.stationGetstationlimitGet(stationName);
        TimeCountUtil.interval(20, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Both flags are cleared on every tick before the two requests start. doNear then
                // shows results only after both requests of that tick have finished.
                isNeaFinish = false;
                isCollFinish = false;
                mDataService.runtimeStationruntimeGet(stationName).subscribe(new BaseObserver<StationRunTimeModelRsp>(mView) {
                    @Override
                    public void onError(String s, String message) {
                        // An error marks the nearby side as finished without changing nearList, so
                        // doNear falls back on the previous tick's list.
                        isNeaFinish = true;
                    }

                    @Override
                    public void next(StationRunTimeModelRsp stationRunTimeModelRsp) {
                        if ("9999".equals(stationRunTimeModelRsp.errCode)) {
                            // A response that is not "9999" leaves the flag false. The view is
                            // then not updated on this tick, even if the other request succeeds.
                            nearList = filterArriveTimeList(stationRunTimeModelRsp);
                            isNeaFinish = true;
                            doNear(nearList, collectList);
                        }
                    }
                });

                // This request sends an empty string rather than stationName. Its filtered result
                // becomes collectList.
                mDataService.runtimeStationruntimebyuidGet("")
                        .subscribe(new BaseObserver<StationRunTimeModelRsp>(mView) {
                            @Override
                            public void onError(String s, String message) {
                                isCollFinish = true;
                            }

                            @Override
                            public void next(StationRunTimeModelRsp stationRunTimeModelRsp) {
                                if ("9999".equals(stationRunTimeModelRsp.errCode)) {
                                    collectList = filterArriveTimeList(stationRunTimeModelRsp);
                                    isCollFinish = true;
                                    doNear(nearList, collectList);
                                }

                            }


                        });
            }
        });


    }

    /**
     * Whichever callback finishes second triggers the update: only when both flags are true are
     * the two lists handed to the view, collections first. Each parameter may be null when that
     * side has not yet succeeded.
     */
    public void doNear(List<StationRunTimeModelList> nearList, List<StationRunTimeModelList> collectList) {
        if (isNeaFinish && isCollFinish) {
            StationRunTimeModelRsp stationRunTimeModelRsp = new StationRunTimeModelRsp();
            stationRunTimeModelRsp.myCollectionStatRunTime = collectList;
            stationRunTimeModelRsp.myStationRunTimeModelList = nearList;
            if (mView != null) {
                mView.showArriveTime(collectList, nearList);
            }

        }

    }


    //过滤 等待时间   只显示两个，优先显示收藏，如果收藏只有1个，那加一个附近的
    public List<StationRunTimeModelList> filterArriveTimeList(StationRunTimeModelRsp stationRunTimeModelRsp) {
        // Collected names are joined as "A,B,". Nearby entries are then skipped if their name is a
        // substring of that string, so a station already shown as a collection is not shown twice.
        String collections = "";
        List<StationRunTimeModelList> runTimeStations = new ArrayList<>();
        if (stationRunTimeModelRsp.myCollectionStatRunTime != null && stationRunTimeModelRsp.myCollectionStatRunTime.size() > 0) {
            for (StationRunTimeModelList stationRunTimeModel : stationRunTimeModelRsp.myCollectionStatRunTime) {
                // The limit is two entries, checked before each add. Collections [A, B, C] return
                // [A, B]. Collections [A] with nearby [A, D, E] add A, skip the nearby A, add D,
                // then return [A, D] on reaching E.
                if (runTimeStations.size() > 1) {
                    return runTimeStations;
                }
                // Every item is tagged as a collection or nearby entry before it is checked or
                // added. As a result, nearby items that are skipped are still set to false.
                stationRunTimeModel.isCollection = true;
                runTimeStations.add(stationRunTimeModel);
                collections += stationRunTimeModel.stationName + ",";
            }
        }
        if (stationRunTimeModelRsp.myStationRunTimeModelList != null && stationRunTimeModelRsp.myStationRunTimeModelList.size() > 0) {
            for (StationRunTimeModelList stationRunTimeModel : stationRunTimeModelRsp.myStationRunTimeModelList) {
                if (runTimeStations.size() > 1) {
                    return runTimeStations;
                }
                stationRunTimeModel.isCollection = false;
                if (collections.contains(stationRunTimeModel.stationName)) {

                    continue;
                }
                runTimeStations.add(stationRunTimeModel);
            }
        }
        return runTimeStations;
    }

    /**
     * 获取附近站名
     */
    public void getNearStationName() {

        // The name is reset so stations from an earlier call do not pile up. It is then rebuilt by
        // the POI callback below.
        stationName = "";
        // The context is cast to Activity, so this method needs an Activity-backed view.
        RxPermissions rxPermissions = new RxPermissions((Activity) mView.context());
        boolean ishave = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine-location permission, weather is requested with "021" and getArriveTime runs
        // with the empty stationName. With permission, arrival times are requested only from the
        // POI callback.
        if (ishave) {
            LocationService locationService = new LocationService();
            locationService.getLocationInfo(mView.context(), new LocationService.ILocation() {
                @Override
                public void onLocation(AMapLocation location) {
                    if (location != null) {
                        // The position is stored as "longitude,latitude", in that order.
                        appBaseInfoUtil
                                .setPosition_city_code(location.getCityCode())
                                .setPosition_city(location.getCity())
                                .setPosition_province(location.getProvince())
                                .setPosition_province_code(location.getProvince())
                                .setPosition_area(location.getAddress())
                                .setPosition_area_code(location.getAdCode())
                                .setPosition_longitude_latitude(location.getLongitude() + "," + location.getLatitude());
                        getWeather(location.getCityCode());
                        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                        // The search has an empty keyword and type "150500". It takes two results
                        // from the first page within 2000 metres of the device.
                        PoiSearch.Query query = new PoiSearch.Query("", "150500", "");
                        query.setPageSize(2);
                        query.setPageNum(0);
                        PoiSearch poiSearch = new PoiSearch(mView.context(), query);
                        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000));
                        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                            @Override
                            public void onPoiSearched(PoiResult poiResult, int i) {
                                // An empty or null result does not call getArriveTime, so the
                                // arrival area is not refreshed when no POI is found.
                                if (poiResult != null
                                        && poiResult.getPageCount() > 0
                                        && poiResult.getPois() != null
                                        && poiResult.getPois().size() > 0) {
                                    for (PoiItem poiItem : poiResult.getPois()) {
                                        if (poiItem != null && !TextUtils.isEmpty(poiItem.getTitle())) {
                                            // Only titles containing "地铁" are used. Every "地铁" and
                                            // "站" is removed, and a comma is appended, so each
                                            // match adds "name," to stationName.
                                            if (poiItem.getTitle().contains("地铁")) {
                                                stationName += poiItem.getTitle().replace("地铁", "").replace("站", "") + ",";

                                            }
                                        }
                                    }
                                    getArriveTime();

                                }

                            }

                            @Override
                            public void onPoiItemSearched(PoiItem poiItem, int i) {

                            }
                        });
                        poiSearch.searchPOIAsyn();

                    } else {
                        // A null location requests weather for "021". It does not request arrival
                        // times.
                        getWeather("021");
                    }


                }
            });
        } else {
            getWeather("021");
            getArriveTime();
        }


    }

    /**
     * Callback used by getLimit to return the congestion response to the caller.
     */
    public interface onLimitListener {
        void onLimitListener(StationCongestionRsp stationCongestionRsp);
    }

    /**
     * 获取拥堵
     *
     * @param staioncode
     * @param onLimitListener
     */
    public void getLimit(String staioncode, onLimitListener onLimitListener) {
        // The response goes to the listener whatever its errCode is. Unlike the other methods,
        // there is no "9999" check and no mView check.
        mDataService.stationGetstaioncongestionGet(staioncode)
                .subscribe(new BaseObserverNormal<StationCongestionRsp>(mView) {
                    @Override
                    public void next(StationCongestionRsp stationCongestionRsp) {
                        if (onLimitListener != null) {
                            onLimitListener.onLimitListener(stationCongestionRsp);
                        }

                    }
                });
    }


    /**
     * Callback used by getStationLinesInfo to return the station's line response.
     */
    public interface onLineInfoListener {
        void onLineInfoListener(StationSimpleResponse stationSimpleResponse);
    }

    /**
     * 获取线路基本信息
     *
     * @param stationCode
     * @param onLineInfoListener
     */

    public void getStationLinesInfo(String stationCode, onLineInfoListener onLineInfoListener) {

        // Errors are ignored. The listener runs only for a "9999" response while the view is still
        // attached, so a caller may never be called back.
        mDataService.stationGetstationsimpleGet(stationCode, new BaseObserver<StationSimpleResponse>(mView) {
            @Override
            public void onError(String s, String message) {
            }

            @Override
            public void next(StationSimpleResponse stationSimpleResponse) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", stationSimpleResponse.errCode)) {
                    if (onLineInfoListener != null) {
                        onLineInfoListener.onLineInfoListener(stationSimpleResponse);
                    }
                }

            }
        });

    }

    @Override
    public void getNoticeInfo() {
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void onError(String s, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(GetNoticesRes infoRes) {
                if (mView == null) {
                    return;
                }
                // Only a "9999" response reaches the view. The noticeList is passed as received,
                // with no null check.
                if (TextUtils.equals("9999", infoRes.errCode)) {
                    mView.showNoticeInfo(infoRes.noticeList);
                }

            }
        });
    }

    /**
     * 检测地铁知识库是否展示
     */
    public void checkMetroKnowLedge() {
        // A logged-in user gets the entrance decision from the server's showEntrance value. A
        // logged-out user always has the entrance shown.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            mDataService.dayticketGetdetailPost(new BaseObserverNewNoLoading<KnowledgeEntrance>(mView) {
                @Override
                public void next(KnowledgeEntrance knowledgeEntrance) {
                    mView.showKnowLedgeEntracne(knowledgeEntrance.showEntrance);
                }
            });
        } else {
            mView.showKnowLedgeEntracne(true);
        }

    }


    /**
     * 曝光监测
     *
     * @param buryingPointModel
     */
    public void adMonitor(BuryingPointModel buryingPointModel) {
        // The impression report is sent only for a non-null model with a non-empty impression URL.
        // Otherwise nothing is sent.
        if (buryingPointModel != null && !TextUtils.isEmpty(buryingPointModel.getImpUrl())) {
            okHttpDataService.adMonitor(buryingPointModel.getImpUrl());
        }
    }

    /**
     * 点击监测
     *
     * @param buryingPointModel
     */
    public void adClickMonitor(BuryingPointModel buryingPointModel) {
        // The click report likewise needs a non-null model with a non-empty click URL.
        if (buryingPointModel != null && !TextUtils.isEmpty(buryingPointModel.getClickUrl())) {
            okHttpDataService.adClickMonitor(buryingPointModel.getClickUrl());
        }
    }


}
