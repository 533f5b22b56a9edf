/*
 * Serves the arrival-reminder screen from DataService. Each method starts one request
 * (getArriveTime starts two joined ones) and passes a successful answer to the view, skipping it
 * when the view has gone. getLineStationList chains into the private getArriveTrainList, so trains
 * are asked for only after the station strip is shown. Position, notice and train failures are
 * dropped silently, while station, line and location-lookup failures go to the view's onError. The
 * only state is the injected DataService; results travel straight from callbacks to mView.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationTrainFreeRsp;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrainRunTimeModeRsp;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.service.LocationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ArrivalRemindPresenter extends ArrivalRemindContract.Presenter {

    /**
     * Every answer counts as success only when its errCode equals this.
     */
    private static final String SUCCESS = "9999";
    private final DataService mDataService;

    @Inject
    public ArrivalRemindPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** The station's next trains together with their carriages' crowding. */
    @Override
    public void getArriveTime(String stationName) {
        // zip waits for both answers and emits one pair; a non-success or empty answer turns its
        // half into an empty list, so the view still gets two lists.
        addDisposable(Observable.zip(mDataService.runtimeStationruntimeGet(stationName),
                mDataService.stationGetstaioncongestionnewGet(stationName),
                (runTime, free) -> {
                    List<StationRunTimeModelList> times = SUCCESS.equals(runTime.errCode) && runTime.myStationRunTimeModelList != null
                            ? runTime.myStationRunTimeModelList : new ArrayList<>();
                    List<StationTrainFreeRspModel> frees = SUCCESS.equals(free.errCode) && free.data != null ? free.data : new ArrayList<>();
                    // An Object array carries the pair, which is why the casts below are needed.
                    return new Object[]{times, frees};
                }).subscribe(pair -> {
            if (mView != null) {
                mView.showArriveTime((List<StationRunTimeModelList>) pair[0], (List<StationTrainFreeRspModel>) pair[1]);
            }
        }, e -> {
            if (mView != null) {
                // Either request failing errors the whole zip, and the screen is then shown no
                // trains and no crowding.
                mView.showArriveTime(new ArrayList<>(), new ArrayList<>());
            }
        }));
    }

    @Override
    public void getCurrentPosition(List<DeviceDesc> devices) {
        // With no beacons heard there is nothing to locate, so no request is sent.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        StringBuilder location = new StringBuilder();
        for (DeviceDesc device : devices) {
            if (location.length() > 0) {
                location.append(';');
            }
            // Each beacon becomes "code,RSS" and entries are joined by ';': two beacons A at -60
            // and B at -72 give "A,-60;B,-72".
            location.append(device.deviceCode).append(',').append(device.RSS);
        }
        mDataService.safemetroGetpositionPost(location.toString(), new BaseObserver<PositionRes>(mView) {
            @Override
            public void next(PositionRes res) {
                // Only a success carrying a position is shown; errors are ignored by the empty
                // onError below.
                if (mView != null && SUCCESS.equals(res.errCode) && res.safeMetroRsp != null) {
                    mView.showPosition(res.safeMetroRsp);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void getLineStationList(String lineNo) {
        // The view's context is read when the request starts, so a view must be attached at that
        // point.
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                if (mView != null && SUCCESS.equals(res.errCode) && res.stationList != null) {
                    mView.showLineStationList(res.stationList);
                    // Trains are requested only after a successful station list, so they can be
                    // placed on stations the view already holds.
                    getArriveTrainList(lineNo);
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

    /** The nearest station to the user's position becomes the station shown. */
    @Override
    public void getLocationPosition() {
        new LocationService().getLocationInfo(mView.context(), (com.amap.api.location.AMapLocation location) -> {
            // Longitude comes before latitude in the point sent.
            String point = location.getLongitude() + "," + location.getLatitude();
            mDataService.getNearStationInfo(point, QueryType.detail, new BaseObserver<NearbyStationRes>(mView) {
                @Override
                public void next(NearbyStationRes res) {
                    if (mView != null && SUCCESS.equals(res.errCode) && res.stList != null && !res.stList.isEmpty()) {
                        // Only the first station of the answer is used.
                        mView.showStationName(res.stList.get(0).stName);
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
    public void getNoticeInfo() {
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void next(GetNoticesRes res) {
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    // A missing notice list becomes an empty one, so the view never receives null
                    // here.
                    mView.showNoticeInfo(res.noticeList == null ? new ArrayList<Notice>() : res.noticeList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void getStationLinesInfo(String stationName) {
        mDataService.stationGetstationsimpleGet(stationName, new BaseObserver<StationSimpleResponse>(mView) {
            @Override
            public void next(StationSimpleResponse res) {
                if (mView != null && SUCCESS.equals(res.errCode) && res.result != null) {
                    mView.showStationLinesInfo(res.result);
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

    /** The running notices of all lines, their remarks one after another. */
    @Override
    public void getlineNotice() {
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void next(GetNoticesRes res) {
                if (mView == null || !SUCCESS.equals(res.errCode) || res.noticeList == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (Notice notice : res.noticeList) {
                    if (notice.remark != null) {
                        // Four spaces separate remarks and null remarks are skipped. trim removes
                        // the trailing gap, so remarks "A", null, "B" give "A    B". With no
                        // remarks the view gets an empty string.
                        sb.append(notice.remark).append("    ");
                    }
                }
                mView.showLineNotice(sb.toString().trim());
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
    /**
     * Turns line 4 (a loop) the other way round in place: the station it starts from stays first
     * and the others follow in the opposite order. count is how many times it was turned before.
     */
    public void doLine4Change(ArrayList<Station> stationList, int count) {
        // With fewer than two stations there is nothing to turn.
        if (stationList.size() < 2) {
            return;
        }
        // For [A, B, C, D], A is held back, the rest are reversed to [D, C, B], and A is put back
        // first: [A, D, C, B].
        Station first = stationList.remove(0);
        Collections.reverse(stationList);
        stationList.add(0, first);
    }

    /** The trains running on the line, placed on the strip of its stations. */
    private void getArriveTrainList(String lineNo) {
        mDataService.gettrainbylineGet(lineNo, new BaseObserver<TrainRunTimeModeRsp>(mView) {
            @Override
            public void next(TrainRunTimeModeRsp res) {
                // Failures here are dropped, leaving the station strip without trains.
                if (mView != null && SUCCESS.equals(res.errCode) && res.trainRunTimeModel != null) {
                    mView.showArriveTrainList(res.trainRunTimeModel);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
