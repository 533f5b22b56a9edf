/*
 * Drives the home screen: it decides whether banners, shortcut icons, metro info and notices come
 * from the network or from the view's ACache, splits banner ads into screen slots, and passes each
 * result to mView. Freshness rests on the "cacheTime" stamp that getAppBanner writes and
 * getAllHomeData reads, while getMetroInfo and getShortcutEntrance write the "metroInfoResult" and
 * "iconRes" entries that getCacheData replays. A separate path locates the device, stores the
 * position in AppBaseInfoUtil, requests weather, collects nearby POI place ids into stationName,
 * and then calls getArriveTime. getArriveTime polls arrival times for those ids through
 * TimeCountUtil, so stationName is the state shared between the POI callback and the polling.
 */
package com.app.shanghai.metro.ui.home;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.WeatherInfoResp;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter scoped with PerActivity and built by injection; every callback reaches the screen
 * through the inherited mView.
 */
@PerActivity
public class HomePresenter extends HomeContract.Presenter {

    /**
     * Source of every remote request here; each call takes a BaseObserver whose next or onError
     * runs the screen update.
     */
    private DataService mDataService;
    /**
     * Receives the located city, province, address, ad code and "longitude,latitude" string in
     * getNearStationName.
     */
    private AppBaseInfoUtil appBaseInfoUtil;
    /* 上海地铁站点id, 多个地铁站点以","分开*/
    String stationName = "";

    /**
     * Both dependencies come from the injector; nothing else here assigns them.
     */
    @Inject
    public HomePresenter(DataService mDataService, AppBaseInfoUtil appBaseInfoUtil) {
        this.mDataService = mDataService;
        this.appBaseInfoUtil = appBaseInfoUtil;
    }

    /**
     * 获取所有首页数据
     */
    @Override
    public void getAllHomeData(boolean isShowLoad) {
        // Without a view there is no cache to read and nothing to show, so the whole call is
        // skipped.
        if (mView != null) {
            //缓存时间
            String timeStr = mView.getACache().getAsString("cacheTime");
            // Stays 0 when no stamp exists; with a cached banner the freshness tests below then
            // fail and the cache is used.
            long timeDifference = 0L;
            if (!TextUtils.isEmpty(timeStr)) {
                timeDifference = DateUtils.getTimeDifference(timeStr);
            }
            //缓存banner
            BannerAdRes bannerAdRes = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
            //缓存快捷服务icon
            IconRes iconRes = (IconRes) mView.getACache().getAsObject("iconRes");
            // Network reload happens when no banner is cached, or when connected and the stamp age
            // exceeds 30000 for a loading call or 60000 otherwise. Example: isShowLoad true and an
            // age of 45000 reloads, while isShowLoad false with the same age replays the cache.
            // When offline with a cached banner, the cache is always used.
            if (bannerAdRes == null || (isShowLoad && 30000 < timeDifference && mView.isNetConnect())
            || (!isShowLoad && 60000 < timeDifference && mView.isNetConnect())) {
                // The four requests run independently; only getAppBanner refreshes "cacheTime", so
                // icons and metro info are refreshed on the banner's schedule.
                getAppBanner();
                getShortcutEntrance();
                getMetroInfo();
                getNoticeInfo();
            } else {
                // The cached banner is known to be non-null on most paths here, but getCacheData
                // checks again because it is public.
                getCacheData();
            }


        }
    }

    /**
     * 获取缓存banner
     */
    public void getCacheData() {
        // No cached banner means nothing can be rebuilt, so the view gets an empty error and no
        // partial screen is drawn.
        if (mView.getACache() == null || mView.getACache().getAsObject("appBannerResult") == null){
            mView.onError("");
            return;
        }

        BannerAdRes bannerAdRes = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
        IconRes iconRes = (IconRes) mView.getACache().getAsObject("iconRes"); //快捷服务icon
        InfoRes infoRes = (InfoRes) mView.getACache().getAsObject("metroInfoResult"); //上海信息
        // Icons and metro info are optional; each is shown only if its own cache entry exists.
        if (iconRes != null)
            mView.showShortcutEntrance(iconRes.iconList);
        if (infoRes != null)
            mView.showMetroInfo(infoRes.infoList);

        // Six buckets match the six view slots; they are rebuilt from bannerList because the cache
        // holds the raw response.
        ArrayList<BannerAd> listPopResult = new ArrayList<BannerAd>();
        ArrayList<BannerAd> listTopResult = new ArrayList<BannerAd>();
        ArrayList<BannerAd> listCenterResult = new ArrayList<BannerAd>();
        ArrayList<BannerAd> listCenterSpecialResult = new ArrayList<BannerAd>();
        ArrayList<BannerAd> listBottomResult = new ArrayList<BannerAd>();
        ArrayList<BannerAd> listNoticeResult = new ArrayList<BannerAd>();
        //弹出类型为 pop 则表示弹窗图片
        for (BannerAd ad : bannerAdRes.bannerList) {
            // The first matching branch wins. An ad goes to notices only when its showType is
            // "notice" and its position matched none of the earlier tests, and an ad matching no
            // branch is dropped.
            if (TextUtils.equals("top", ad.showPosition)) { //banner
                listTopResult.add(ad);
            } else if (TextUtils.equals("pop", ad.showPosition)) { //弹窗
                listPopResult.add(ad);
            } else if (TextUtils.equals("middle", ad.showPosition) && TextUtils.equals("ad", ad.showType)) { //中间列表广告位
                listCenterResult.add(ad);
            } else if (TextUtils.equals("middle", ad.showPosition) && TextUtils.equals("special", ad.showType)) { //广告专题
                listCenterSpecialResult.add(ad);
            } else if (TextUtils.equals("special_bottom", ad.showPosition)) {//底部广告
                listBottomResult.add(ad);
            } else if (StringUtils.equals("notice", ad.showType)) {//公告
                listNoticeResult.add(ad);
            }
        }
        // Every slot is updated even when its bucket is empty, so stale items are cleared. The
        // special slot is the exception and is left untouched when its bucket is empty.
        mView.showAppBanner(listTopResult);
        mView.showPopAppBanner(listPopResult);
        mView.showCenterBanner(listCenterResult);
        mView.showIvAdvert(listBottomResult);
        mView.showNotice(listNoticeResult);
        if (listCenterSpecialResult.size() > 0) {
            mView.showCenterSpecialBanner(listCenterSpecialResult);
        }
    }

    /**
     * 获取应用信息位-轮播
     */
    @Override
    public void getAppBanner() {
        // Requests the "home" page with the banner, ad, special and notice types joined by "|";
        // the classification below matches getCacheData so cached and live screens look the same.
        mDataService.getAppBanner("home", "banner|ad|special|notice", "",
                new BaseObserver<BannerAdRes>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        // The view is used without a null check here, unlike getMetroInfo.
                        mView.onError(message);
                    }

                    @Override
                    public void next(BannerAdRes rsp) {
                        // A response without bannerList is treated as a failure, and nothing is
                        // cached or stamped.
                        if (rsp.bannerList != null) {
                            ArrayList<BannerAd> listPopResult = new ArrayList<BannerAd>();
                            ArrayList<BannerAd> listTopResult = new ArrayList<BannerAd>();
                            ArrayList<BannerAd> listCenterResult = new ArrayList<BannerAd>();
                            ArrayList<BannerAd> listCenterSpecialResult = new ArrayList<BannerAd>();
                            ArrayList<BannerAd> listBottomResult = new ArrayList<BannerAd>();
                            ArrayList<BannerAd> listNoticeResult = new ArrayList<BannerAd>();
                            //弹出类型为 pop 则表示弹窗图片
                            for (BannerAd ad : rsp.bannerList) {
                                if (TextUtils.equals("top", ad.showPosition)) { //banner
                                    listTopResult.add(ad);
                                } else if (TextUtils.equals("pop", ad.showPosition)) { //弹窗
                                    listPopResult.add(ad);
                                } else if (TextUtils.equals("middle", ad.showPosition) && TextUtils.equals("ad", ad.showType)) { //中间列表广告位
                                    listCenterResult.add(ad);
                                } else if (TextUtils.equals("middle", ad.showPosition) && TextUtils.equals("special", ad.showType)) { //广告专题
                                    listCenterSpecialResult.add(ad);
                                } else if (TextUtils.equals("special_bottom", ad.showPosition)) {//底部广告
                                    listBottomResult.add(ad);
                                } else if (StringUtils.equals("notice", ad.showType)) {//公告
                                    listNoticeResult.add(ad);
                                }
                            }
                            // Only four of the six buckets are kept on the response; the bottom
                            // and notice lists are rebuilt from bannerList whenever the cache is
                            // replayed.
                            rsp.topBannerList = listTopResult;
                            rsp.popBannerList = listPopResult;
                            rsp.centerBannerList = listCenterResult;
                            rsp.centerSpecialBannerList = listCenterSpecialResult;

                            // The old entry is removed, then the stamp and the new response are
                            // written, so the next getAllHomeData measures age from this moment.
                            mView.getACache().remove("appBannerResult");
                            mView.getACache().put("cacheTime", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            mView.getACache().put("appBannerResult", rsp);

                            BannerAdRes bannerAdRes = (BannerAdRes) mView.getACache().getAsObject("appBannerResult");
                            mView.showAppBanner(listTopResult);
                            mView.showPopAppBanner(listPopResult);
                            mView.showCenterBanner(listCenterResult);
                            mView.showIvAdvert(listBottomResult);
                            mView.showNotice(listNoticeResult);
                            if (listCenterSpecialResult.size() > 0) {
                                mView.showCenterSpecialBanner(listCenterSpecialResult);
                            }
                        } else {
                            mView.onError("");
                        }
                    }
                });
    }

    /**
     * 定位后搜索附近的地铁站,并获取天气和到站时间
     */
    public void getNearStationName() {
        // Cleared first so ids from an earlier search are not sent again; the POI callback appends
        // to it afterwards.
        stationName = "";
        LocationService locationService = new LocationService();
        // The listener receives the position asynchronously, and everything below runs inside that
        // callback.
        locationService.getLocationInfo(mView.context(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    //保存进入缓存
                    appBaseInfoUtil
                            .setPosition_city_code(loc.getCityCode())
                            .setPosition_city(loc.getCity())
                            .setPosition_province(loc.getProvince())
                            .setPosition_province_code(loc.getProvince())
                            .setPosition_area(loc.getAddress())
                            .setPosition_area_code(loc.getAdCode())
                            .setPosition_longitude_latitude(loc.getLongitude() + "," + loc.getLatitude());
                    // Weather uses the located city code; the null branch below passes a fixed
                    // code instead.
                    getWeather(loc.getCityCode());

                    // LatLonPoint takes latitude first, the reverse of the "longitude,latitude"
                    // string stored above.
                    LatLonPoint mSearchLatlonPoint = new LatLonPoint(loc.getLatitude(), loc.getLongitude());
                    PoiSearch.Query mQuery = new PoiSearch.Query("", "150500", "");// 第一个参数表示搜索字符串，第二个参数表示 poi 搜索类型，第三个参数表示 poi 搜索区域 （空字符串代表全国）
                    // With a page size of 2 and page 0, at most two POIs are returned, which
                    // matches the two rows filterArriveTimeList keeps.
                    mQuery.setPageSize(2);// 设置每页最多返回多少条 poiitem
                    mQuery.setPageNum(0);// 设置查询页码
                    PoiSearch mPoiSearch = new PoiSearch(mView.context(), mQuery);
                    //设置搜索区域为以定位点为圆心，其范围为2000米
                    mPoiSearch.setBound(new PoiSearch.SearchBound(mSearchLatlonPoint, 2000));
                    mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int rCode) {
                            // On any other rCode stationName stays empty, but arrival times are
                            // still requested.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                if (poiResult != null && poiResult.getQuery() != null && poiResult.getPois() != null) {
                                    for (PoiItem poiItem : poiResult.getPois()) {
                                        // Each place id is followed by a comma, e.g. ids A and B
                                        // give "A,B,". getArriveTime handles the trailing comma
                                        // before sending.
                                        stationName += poiItem.getPlaceId() + ",";
                                    }
                                }
                            }
                            //到站时间
                            getArriveTime();
                        }

                        // Single-item lookups are never started here, so this callback has nothing
                        // to do.
                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });

                    //开始异步搜索
                    mPoiSearch.searchPOIAsyn();

                }else {
                    //到站时间
                    getArriveTime();
                    //获取天气
                    getWeather("021");
                }
            }
        });
    }

    /**
     * * 过滤数据,
     * * 优先使用我收藏的站点
     * * 最多返回两条数据
     * */
    public List<StationRunTimeModelList> filterArriveTimeList(StationRunTimeModelRsp rsp){
        // Returns at most two rows: collected stations first, then nearby ones whose names were
        // not already taken.
        ArrayList<StationRunTimeModelList> returnList = new ArrayList<>();
        String stationNames = "";

        // Collected rows are marked isCollection true on the response objects themselves, so
        // callers see the flag change on rsp too.
        List<StationRunTimeModelList> collectList = rsp.myCollectionStatRunTime;
        if (collectList != null && collectList.size() > 0) {
            Iterator<StationRunTimeModelList> it = collectList.iterator();
            while (it.hasNext()) {
                // The size check runs before next(). With three collected stations, only the first
                // two are added and the third is left unmarked.
                if (returnList.size() > 1) {
                    return returnList;
                }
                StationRunTimeModelList model = it.next();
                model.isCollection = true;
                returnList.add(model);
                // Builds a text record of the collected names, used below to skip nearby
                // duplicates.
                stationNames = LogStrings.appendPairAndGet(new StringBuilder().append(stationNames), model.stationName, ",");
            }
        }
        List<StationRunTimeModelList> nearList = rsp.myStationRunTimeModelList;
        if (nearList != null && nearList.size() > 0){
            Iterator<StationRunTimeModelList> it = nearList.iterator();
            while(it.hasNext()){
                // When two collected rows were already added, this returns on the first pass
                // without reading nearList.
                if (returnList.size() > 1) {
                    return returnList;
                }
                StationRunTimeModelList model = it.next();
                model.isCollection = false;
                // Example: collected "X", nearby "X", "Y", "Z". X is skipped, Y is added, and the
                // next pass returns [X, Y]. Z is never read.
                if (stationNames.contains(model.stationName))
                    continue;
                returnList.add(model);

            }
        }
        return returnList;
    }

    /**
     * 获取placeCode的站点实时列表
     */
    @Override
    public void getArriveTime() {
        // When the "tgIsArrive" preference is false (it defaults to true), the view gets an empty
        // list and no polling starts.
        if (!SharePreferenceUtils.getBoolean("tgIsArrive", true)) {
            mView.showArriveTime(new ArrayList<StationRunTimeModelList>());
            return;
        }
        // A trailing comma left by the POI callback is passed to LogStrings.sliceTrimEnd before
        // the ids are sent.
        if (stationName.length() > 0 && stationName.substring(stationName.length() - 1, stationName.length()).equals(",")){
            stationName = LogStrings.sliceTrimEnd(stationName, 1, 0);
        }
        // Cancels any running TimeCountUtil schedule before starting a new one with 20, because
        // this method is called again after every location result.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(20, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Each tick reads stationName at that moment, so the request uses the ids as they
                // stand when the tick fires.
                mDataService.runtimeStationruntimebyuidGet(stationName,
                        new BaseObserver<StationRunTimeModelRsp>(mView) {
                            // Failed polls are ignored, so the last shown arrival times stay on
                            // screen.
                            @Override
                            public void onError(String code, String message) {
                            }

                            @Override
                            public void next(StationRunTimeModelRsp rsp) {
                                // Only a response whose errCode is "9999" is filtered and shown;
                                // any other code is dropped silently.
                                if (mView != null && "9999".equals(rsp.errCode) ){
                                    mView.showArriveTime(filterArriveTimeList(rsp));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 查询首页上海信息、新闻、地铁流量
     */
    @Override
    public void getMetroInfo() {
        // The three string arguments are passed as fixed values; the response is cached under
        // "metroInfoResult" for getCacheData.
        mDataService.getMetroInfo("", "1", "3",
                new BaseObserver<InfoRes>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        // Unlike getAppBanner, this callback checks the view before use, since it
                        // may be gone when the response arrives.
                        if (mView != null) {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void next(InfoRes rsp) {
                        // A null infoList leaves the previous cache entry and display unchanged
                        // and raises no error.
                        if (rsp.infoList != null) {
                            if (mView != null) {
                                if (mView.getACache() != null){
                                    mView.getACache().remove("metroInfoResult");
                                    mView.getACache().put("metroInfoResult", rsp);
                                }
                                mView.showMetroInfo(rsp.infoList);
                            }
                        }

                    }
                });
    }

    /**
     * 查询首页上海公告
     */
    @Override
    public void getNoticeInfo() {
        // Notices are not cached, so getCacheData cannot replay them; they appear only after a
        // successful network call.
        mDataService.getNoticeInfo("", "", "",
                new BaseObserver<GetNoticesRes>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        if (mView != null) {
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void next(GetNoticesRes rsp) {
                        if (mView != null) {
                            // The list is shown only when errCode is "9999"; other codes produce
                            // no view call.
                            if (TextUtils.equals("9999", rsp.errCode)) {
                                mView.showNoticeInfo(rsp.noticeList);
                            }
                        }
                    }
                });

    }


    /**
     * 获取图标入口-快捷服务
     */
    @Override
    public void getShortcutEntrance() {
        // Requests the "default" icon set and caches it under "iconRes", the key getCacheData
        // reads.
        mDataService.getShortcutEntrance("default",
                new BaseObserver<IconRes>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        mView.onError(message);
                    }

                    @Override
                    public void next(IconRes rsp) {
                        // A missing iconList counts as a failure, and the old cache entry stays in
                        // place.
                        if (rsp.iconList != null) {
                            mView.getACache().remove("iconRes");
                            mView.getACache().put("iconRes", rsp);
                            mView.showShortcutEntrance(rsp.iconList);
                        } else {
                            mView.onError("");
                        }
                    }
                });
    }

    /**
     * 获取天气
     */
    @Override
    public void getWeather(String cityCode) {
        // Called with the located city code, or with a fixed code when location fails.
        mDataService.weatherCurrentweatherGet(cityCode, new BaseObserver<WeatherInfoResp>(mView) {
            // Weather errors are ignored, so the screen keeps whatever weather it had.
            @Override
            public void onError(String code, String message) {

            }
            @Override
            public void next(WeatherInfoResp rsp) {
                // The view is updated only when errCode is "9999".
                if ("9999".equals(rsp.errCode)) {
                    mView.showWeaher(rsp.weatherInfo);
                }
            }
        });
    }
}
