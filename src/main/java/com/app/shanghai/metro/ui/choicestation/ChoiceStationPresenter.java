/*
 * Each query calls DataService with a callback that passes the list to the matching view method
 * only when errCode is the success code, with a null list replaced by an empty one; failures go to
 * the view's onError with the message. Lines and line details use BaseSubscriber and are handed to
 * addDisposable; all stations and nearby stations use BaseObserver, built from the view. The
 * nearby query first asks LocationService for a position. mView.context() is read when a query
 * starts, so queries need an attached view; callbacks check mView again because the answer comes
 * later.
 */
package com.app.shanghai.metro.ui.choicestation;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.output.GetStationsRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.service.LocationService;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChoiceStationPresenter extends ChoiceStationContract.Presenter {

    /**
     * errCode meaning success; with any other code next passes nothing, and the view is not told.
     */
    private static final String SUCCESS = "9999";
    private final DataService mDataService;

    @Inject
    public ChoiceStationPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getAllLinesInfo() {
        // The subscription returned is handed to addDisposable, unlike the two BaseObserver
        // queries.
        addDisposable(mDataService.getAllLinesInfo(new BaseSubscriber<getLinesRes>(mView.context()) {
            @Override
            public void next(getLinesRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // The view wants an ArrayList, so lineList is copied into one; null becomes an
                    // empty list.
                    mView.ShowAllLinesInfo(res.lineList == null ? new ArrayList<>() : new ArrayList<>(res.lineList));
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        }));
    }

    @Override
    public void getAllStationInfo() {
        mDataService.stationGetstationsGet(new BaseObserver<GetStationsRes>(mView) {
            @Override
            public void next(GetStationsRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // stList goes to the view as it is, without a copy.
                    mView.showAllStationInfo(res.stList == null ? new ArrayList<>() : res.stList);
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

    /** The stations near the user's position (longitude,latitude). */
    @Override
    public void getNearStationInfo() {
        new LocationService().getLocationInfo(mView.context(), (com.amap.api.location.AMapLocation location) -> {
            // Longitude comes first, for example 121.47 and 31.23 give "121.47,31.23".
            String point = location.getLongitude() + "," + location.getLatitude();
            // The stations are asked for with QueryType.detail.
            mDataService.getNearStationInfo(point, QueryType.detail, new BaseObserver<NearbyStationRes>(mView) {
                @Override
                public void next(NearbyStationRes res) {
                    if (mView != null && SUCCESS.equals(res.errCode)) {
                        mView.showNearStationInfo(res.stList == null ? new ArrayList<>() : res.stList);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }
            });
        });
    }

    @Override
    public void getLineStationList(String lineNo) {
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // A null stationList becomes an empty list so the view never gets null.
                    mView.showLineStationList(res.stationList == null ? new ArrayList<>() : res.stationList);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        }));
    }
}
