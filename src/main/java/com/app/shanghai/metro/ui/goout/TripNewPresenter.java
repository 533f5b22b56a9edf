/*
 * Drives the trip tab's view. Each method makes one DataService request, or one location lookup,
 * and hands the result to mView when the reply's errCode equals SUCCESS. Each callback that
 * touches the view first checks that mView is not null, so a reply that arrives with no view
 * attached is dropped. Most calls use a BaseObserver built on the view. The collect and delete
 * calls instead use a BaseSubscriber built on the view's context and register the returned handle
 * with addDisposable. Depending on the call, a failure reaches the view through onError or
 * showMsg, or is ignored.
 */
package com.app.shanghai.metro.ui.goout;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRes;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.service.LocationService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TripNewPresenter extends TripNewContract.Presenter {

    /**
     * Every handler here treats this errCode as success and any other code as failure.
     */
    private static final String SUCCESS = "9999";
    private final DataService mDataService;

    @Inject
    public TripNewPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** The trip tab's adverts: those shown in the middle go on top, those at the bottom below. */
    @Override
    public void getBanner() {
        // Asks for the adverts of the "travel" page and "ad" kind, passing the empty third
        // argument as given. Request errors are ignored, so a failed call leaves the adverts as
        // they were.
        mDataService.getAppBanner("travel", "ad", "", new BaseObserver<BannerAdRes>(mView) {
            @Override
            public void next(BannerAdRes res) {
                // A missing list or a non-success code returns before either view method runs, so
                // neither advert area is cleared.
                if (mView == null || !SUCCESS.equals(res.errCode) || res.bannerList == null) {
                    return;
                }
                List<BannerAd> top = new ArrayList<>();
                List<BannerAd> bottom = new ArrayList<>();
                // Only a showPosition of exactly "bottom" goes below, and any other value, null
                // included, goes on top, with order kept. For example, positions [middle, bottom,
                // null] give top = [middle, null] and bottom = [bottom].
                for (BannerAd ad : res.bannerList) {
                    if ("bottom".equals(ad.showPosition)) {
                        bottom.add(ad);
                    } else {
                        top.add(ad);
                    }
                }
                // Both lists are sent even when one of them is empty.
                mView.showIvAdvert(top);
                mView.showIvAdvertBottom(bottom);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void getCollectionList() {
        mDataService.getCollectionList(new BaseObserver<getCollectionListRes>(mView) {
            @Override
            public void next(getCollectionListRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // A missing list becomes an empty one, so the view never receives null here.
                    mView.showCollectStation(res.stationCollectList == null ? new ArrayList<>() : res.stationCollectList);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    /** The position in the train from the beacons seen, the nearest (strongest) first. */
    @Override
    public void getCurrentPosition(List<DeviceDesc> devices) {
        // With no beacons nothing is sent, and the view keeps whatever position it last showed.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        StringBuilder location = new StringBuilder();
        for (DeviceDesc device : devices) {
            if (location.length() > 0) {
                location.append(';');
            }
            // Builds "code,RSS" pairs joined by ';' in list order, adding the separator before
            // every entry but the first. For example, devices A (-60) and B (-75) give
            // "A,-60;B,-75".
            location.append(device.deviceCode).append(',').append(device.RSS);
        }
        mDataService.safemetroGetpositionPost(location.toString(), new BaseObserver<PositionRes>(mView) {
            @Override
            public void next(PositionRes res) {
                // A missing safeMetroRsp is ignored like a failure code, and request errors are
                // ignored too.
                if (mView != null && SUCCESS.equals(res.errCode) && res.safeMetroRsp != null) {
                    mView.showPosition(res.safeMetroRsp);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /** The user's position, handed to the view as a tip named for it. */
    @Override
    public void getLocationPosition() {
        if (mView == null) {
            return;
        }
        // The view is checked again inside the callback because the location arrives later, when
        // the view may be gone.
        new LocationService().getLocationInfo(mView.context(), (AMapLocation location) -> {
            if (mView == null) {
                return;
            }
            Tip tip = new Tip();
            tip.setPostion(new LatLonPoint(location.getLatitude(), location.getLongitude()));
            // A null or empty address gives the tip an empty name rather than null.
            tip.setName(TextUtils.isEmpty(location.getAddress()) ? "" : location.getAddress());
            mView.setLocationPosition(tip);
        });
    }

    @Override
    public void getNoticeInfo() {
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void next(GetNoticesRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // The notices are copied into a fresh ArrayList, and a missing list becomes an
                    // empty one.
                    mView.showNoticeInfo(res.noticeList == null ? new ArrayList<Notice>() : new ArrayList<>(res.noticeList));
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void collectStation(String stationCode, String stationName, String location) {
        // Collects the station with the type codes "03" and "01". On success the view is told with
        // the same "01" and the station name; otherwise the server's errMsg is shown.
        addDisposable(mDataService.collectionStation("03", "01", stationName, stationCode, location,
                new BaseSubscriber<collectStationRes>(mView.context()) {
                    @Override
                    public void next(collectStationRes res) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(res.errCode)) {
                            mView.collectSuccess("01", stationName);
                        } else {
                            mView.showMsg(res.errMsg);
                        }
                    }
                }));
    }

    @Override
    public void deleteCollection(String stationCollectId) {
        // Deletes with type "03", the same type collectStation saves with, and on success hands
        // the same id back to the view.
        addDisposable(mDataService.deleteCollection("", stationCollectId, "03",
                new BaseSubscriber<collectStationRes>(mView.context()) {
                    @Override
                    public void next(collectStationRes res) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(res.errCode)) {
                            mView.deleteCollectSuccess(stationCollectId);
                        } else {
                            mView.showMsg(res.errMsg);
                        }
                    }
                }));
    }

    @Override
    public void getNewStationDetail(String stationName) {
        mDataService.stationGetstationsimpleGet(stationName, new BaseObserver<StationSimpleResponse>(mView) {
            @Override
            public void next(StationSimpleResponse res) {
                // A null result is ignored like a failure code, while request errors reach the
                // view through onError.
                if (mView != null && SUCCESS.equals(res.errCode) && res.result != null) {
                    mView.showStationDetail(res.result);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
