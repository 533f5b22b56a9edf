package com.app.shanghai.metro.service;

import android.content.Context;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.TrainRunTimeModeRsp;
import com.app.shanghai.metro.spmodel.TrainRemindModel;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Reminds of each station that the train chosen on the train detail screen stops at
 * ("stationRemind", which names the train, its line and direction but no station): while it is
 * set, the trains of the line are fetched every 30 seconds, and each time the train stands at a
 * station other than the last one told, a notification names that station.
 */
public class StationRemindService extends ArrivalReminder {

    private static final StationRemindService INSTANCE = new StationRemindService();

    private Disposable mPolling;

    private StationRemindService() {
        super("stationRemind");
    }

    public static StationRemindService getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void startRemind(Context context) {
        cancel();
        TrainRemindModel model = SharePreferenceUtils.getObject("stationRemind", TrainRemindModel.class);
        if (model == null || model.getTrainGroupId() == null || model.getLineNo() == null) {
            return;
        }
        Context app = context.getApplicationContext();
        DataService dataService = new DataService(app);
        mPolling = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap(tick -> dataService.gettrainbylineGet(model.getLineNo()).onErrorResumeNext(Observable.empty()))
                .map(rsp -> standingAt(rsp, model))
                .filter(station -> !station.isEmpty())
                .distinctUntilChanged()
                .subscribe(station -> new NotificationHelper(app).notify(app.getString(R.string.core_arrival_title),
                        app.getString(R.string.core_arrival_text, station), null), error -> {
                });
    }

    @Override
    public synchronized void cancel() {
        super.cancel();
        if (mPolling != null) {
            mPolling.dispose();
            mPolling = null;
        }
    }

    /** The station where the reminded train stands (the one it left is the one it runs to), or "" while it runs or is not listed. */
    static String standingAt(TrainRunTimeModeRsp rsp, TrainRemindModel model) {
        if (!"9999".equals(rsp.errCode) || rsp.trainRunTimeModel == null) {
            return "";
        }
        List<TrainDetail> trains = model.getUpOrDown() == 1 ? rsp.trainRunTimeModel.downTrainData : rsp.trainRunTimeModel.upTrainData;
        if (trains != null) {
            for (TrainDetail train : trains) {
                if (model.getTrainGroupId().equals(train.trainGroupId) && train.endStationName != null
                        && train.endStationName.equals(train.beginStationName)) {
                    return train.endStationName;
                }
            }
        }
        return "";
    }
}
