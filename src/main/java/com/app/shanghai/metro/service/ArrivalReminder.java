package com.app.shanghai.metro.service;

import android.content.Context;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.spmodel.TrainRemindModel;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * An arrival reminder kept in the preferences under a key: while it is set, the arrival times of
 * its station are fetched every 30 seconds, and when its train is the next one to arrive there
 * (in its direction, on its line) a notification says so and the reminder ends.
 */
abstract class ArrivalReminder {

    private final String mKey;
    private Disposable mPolling;

    ArrivalReminder(String key) {
        this.mKey = key;
    }

    public synchronized void startRemind(Context context) {
        cancel();
        TrainRemindModel model = SharePreferenceUtils.getObject(mKey, TrainRemindModel.class);
        if (model == null || model.getArriveStname() == null) {
            return;
        }
        Context app = context.getApplicationContext();
        DataService dataService = new DataService(app);
        mPolling = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap(tick -> dataService.runtimeStationruntimeGet(model.getArriveStname())
                        .onErrorResumeNext(Observable.empty()))
                .filter(rsp -> isNextTrain(rsp, model))
                .take(1)
                .subscribe(rsp -> {
                    new NotificationHelper(app).notify(app.getString(R.string.core_arrival_title),
                            app.getString(R.string.core_arrival_text, model.getArriveStname()), null);
                    SharePreferenceUtils.remove(mKey);
                }, error -> {
                });
    }

    public synchronized void cancel() {
        if (mPolling != null) {
            mPolling.dispose();
            mPolling = null;
        }
    }

    /** Whether the reminded train is the first one listed for its station, line and direction. */
    static boolean isNextTrain(StationRunTimeModelRsp rsp, TrainRemindModel model) {
        if (!"9999".equals(rsp.errCode) || rsp.myStationRunTimeModelList == null) {
            return false;
        }
        for (StationRunTimeModelList station : rsp.myStationRunTimeModelList) {
            if (station.stationRunTimes == null) {
                continue;
            }
            for (StationRunTime runTime : station.stationRunTimes) {
                if (model.getLineNo() != null && !model.getLineNo().equals(runTime.lineNo)) {
                    continue;
                }
                DetailModelList direction = model.getUpOrDown() == 1 ? runTime.downStationDetail : runTime.upStationDetail;
                List<DetailModel> trains = direction == null ? null : direction.detailModelList;
                if (trains != null && !trains.isEmpty() && model.getTrainGroupId() != null
                        && model.getTrainGroupId().equals(trains.get(0).trainGroupId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
