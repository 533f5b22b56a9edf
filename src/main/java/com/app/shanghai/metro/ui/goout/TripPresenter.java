/*
 * Presenter behind the trip screen: each method fetches one kind of data and hands it to mView
 * when the result qualifies. Server calls go through DataService with BaseObserver callbacks and
 * show data only when errCode is "9999". Search history is read from shared preferences, falling
 * back to two built-in tags. Nearby-scenery lookup runs an AMap POI search whose titles accumulate
 * in arriveNearStationName. getArriveTime then polls arrival times for that string on a
 * TimeCountUtil interval. getNearSceneryInfo must run first, because getArriveTime does nothing
 * while that string is empty.
 */
package com.app.shanghai.metro.ui.goout;

import app.metro.tracking.util.LogStrings;
import abc.location.LocationListener;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.StationBaseRsp;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.PictureCacheUtil;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class TripPresenter extends TripContract.Presenter {

    /**
     * Preference key under which the search history string is stored as "name-coords" entries
     * joined by ';'.
     */
    private final String mSpKsy = "history_search";
    private DataService mDataService;
    /**
     * Comma-joined POI titles. The field is shared by getNearSceneryInfo, which rebuilds it,
     * getArriveTime, which checks it, and the polling callback, which reads it on every tick.
     */
    private String arriveNearStationName = "";


    @Inject
    public TripPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getSearchRecord() {
        ArrayList<LabelTag> tagList = new ArrayList<>();
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getSpInstance();
        String name = sharedPrefUtils.getProp(mView.context(), mSpKsy);
        if (!TextUtils.isEmpty(name)) {
            String[] names = name.split(";");
            // The tag id is the entry's index in the full split, so skipped entries leave gaps.
            // For ";A-1,2" the single tag gets id "1".
            for (int i = 0; i < names.length; i++) {
                if (!TextUtils.isEmpty(names[i])) {
                    String[] strNames = names[i].split("-");
                    // Entries without a '-' are dropped. Only the first two '-'-separated parts
                    // are used, so a name containing '-' loses its later parts.
                    if (strNames != null && strNames.length > 1) {
                        LabelTag labelTag = new LabelTag(String.valueOf(i), strNames[0], strNames[1]);
                        tagList.add(labelTag);
                    }
                }
            }
        }
        // Reached when nothing was stored or every entry was malformed, so the view always
        // receives at least two tags.
        if (tagList.size() == 0) {
            // 初始化默认路线
            tagList.add(new LabelTag("0", "迪士尼", "121.668162,31.141355"));
            tagList.add(new LabelTag("1", "陆家嘴", "121.502262,31.238195"));
        }
        mView.showSearchRecord(tagList);
    }

    @Override
    public void getTopBanner() {
        // Failures are ignored here, and no view call is made on error.
        mDataService.getAppBanner("travel", "bgimage|ad", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
            }

            @Override
            public void next(BannerAdRes baseRes) {
                ArrayList<BannerAd> listBgImage = new ArrayList<>();
                // The picture cache is updated with the full banner list, but only ads whose
                // showType is "ad" and whose showPosition is "middle" reach the view. The list
                // shown may be empty.
                if ("9999".equals(baseRes.errCode) && baseRes.bannerList != null) {
                    PictureCacheUtil.saveOrDeleteSplashPicture("travel", mView.context(), baseRes.bannerList);
                    for (BannerAd ad : baseRes.bannerList) {
                        if (ad.showType.equals("ad") && ad.showPosition.equals("middle")) {
                            listBgImage.add(ad);
                        }
                    }
                    mView.showIvAdvert(listBgImage);
                }
            }
        });
    }

    @Override
    public void getCollectionList() {
        mDataService.getCollectionList(new BaseObserver<getCollectionListRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                // mView is checked on both paths because the result can arrive after the view is
                // gone. Non-"9999" responses show nothing.
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(getCollectionListRes getCollectionListRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getCollectionListRes.errCode)) {
                        mView.showCollectStation(getCollectionListRes.stationCollectList);
                    }
                }
            }
        });
    }

    @Override
    public void getTripRemindList() {
        mDataService.getRemindTripList("01", new BaseObserver<getRemindListRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(getRemindListRes getRemindListRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getRemindListRes.errCode)) {
                        mView.showTripRemindList(getRemindListRes.remindList);
                    }
                }
            }
        });
    }

    @Override
    public void getLocationPosition() {
        // A fresh LocationService per call. The position comes back asynchronously through the
        // LocationListener built around this presenter.
        LocationService locationService = new LocationService();
        locationService.getLocationInfo(mView.context(), new LocationListener(this));
    }

    @Override
    public void getNearStationInfo(LatLonPoint point) {
        // Formatted longitude first: a point with latitude 31.2 and longitude 121.5 becomes
        // "121.5,31.2".
        String location = String.valueOf(point.getLongitude()) + "," + String.valueOf(point.getLatitude());
        mDataService.getNearStationInfo(location, QueryType.detail, new BaseObserver<NearbyStationRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(NearbyStationRes nearbyStationRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", nearbyStationRes.errCode)) {
                        mView.showNearStationInfo(nearbyStationRes.stList);
                    }
                }
            }
        });
    }

    @Override
    public void getNoticeInfo() {
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }

            @Override
            public void next(GetNoticesRes getNoticesRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getNoticesRes.errCode)) {
                        mView.showNoticeInfo(getNoticesRes.noticeList);
                    }
                }
            }
        });
    }

    @Override
    public void getNearSceneryInfo(LatLonPoint point) {
        // Clears the previous titles and stops any running poll before a new search starts, so old
        // titles are not mixed into the new string.
        arriveNearStationName = "";
        TimeCountUtil.cancel();
        PoiSearch.Query query = new PoiSearch.Query("", "150500", "");
        // Requests only the first page with page size 1.
        query.setPageSize(1);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mView.context(), query);
        // The search is limited to a circle of radius 2000 around point.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(point, 2000);
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Any other result code leaves arriveNearStationName empty, and no polling starts.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                            for (PoiItem item : poiResult.getPois()) {
                                // Each title is followed by a comma, for example "X,".
                                // getArriveTime relies on that trailing comma.
                                arriveNearStationName += item.getTitle() + ",";
                            }
                        }
                        // Called even when no POI was found. In that case the name is empty and
                        // getArriveTime returns without polling.
                        getArriveTime();
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        poiSearch.searchPOIAsyn();
    }

    @Override
    public void getArriveTime() {
        // Polling starts only for a non-empty string ending in ','. A bare call with an empty
        // string does nothing.
        if (arriveNearStationName.length() > 0) {
            String last = arriveNearStationName.substring(arriveNearStationName.length() - 1, arriveNearStationName.length());
            if (last.equals(",")) {
                // The string is reshaped through LogStrings.sliceWithLengthOffset with offset -1
                // before polling uses it.
                arriveNearStationName = LogStrings.sliceWithLengthOffset(arriveNearStationName, -1, 0);
                // Cancelling first keeps at most one interval started by this method running at a
                // time.
                TimeCountUtil.cancel();
                TimeCountUtil.interval(20, new TimeCountUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        // Reads the field at each tick, so every request sends the name current at
                        // that moment.
                        mDataService.runtimeStationruntimeGet(arriveNearStationName, new BaseObserver<StationRunTimeModelRsp>(mView) {
                            @Override
                            public void onError(String errCode, String message) {
                                // Errors only hide the loading indicator. Unlike the other
                                // observers, neither path here checks mView for null.
                                mView.hideLoading();
                            }

                            @Override
                            public void next(StationRunTimeModelRsp stationRunTimeModelRsp) {
                                mView.hideLoading();
                                if ("9999".equals(stationRunTimeModelRsp.errCode)) {
                                    mView.showArriveTime(stationRunTimeModelRsp.myStationRunTimeModelList);
                                }
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Callback type for receiving a StationBaseRsp describing one line's information.
     */
    public interface onLineInfoListener {
        void onLineInfoListener(StationBaseRsp stationBase);
    }

}
