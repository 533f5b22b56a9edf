/*
 * Drives a train-details screen by polling a chosen train's run data on a 10000 ms interval and
 * feeding the view through several remote requests. getTrainByLine starts it: each tick finds the
 * train by group id in the down or up list, stores its end station name and direction in fields,
 * then triggers arrival-time, door-side, station-picture, station-list and flow-limit queries.
 * Those queries share stationList, arriveStname and upOrDown, so door side and picture can only be
 * fetched once the line's stations have loaded, and getLineStationList requests them again when
 * that happens. getArriveTime joins two parallel responses through a pair of flags before it shows
 * the arrival time.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import abc.util.StringHelper;

import android.text.TextUtils;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.StationUrlRsp;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BlueToothElementRsp;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.OpeningDirectionApiResp;
import com.app.shanghai.metro.output.OpeningDirectionResp;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationCongestionRsp;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationTrainFreeRsp;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.TrainDetailGetRes;
import com.app.shanghai.metro.output.TrainRunTimeDetail;
import com.app.shanghai.metro.output.TrainRunTimeModeRsp;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class TrainDetailsPresenter extends TrainDetailsContract.Presenter {

    private DataService mDataService;
    /**
     * Most recent runtime response whose errCode was 9999; the congestion callback in
     * getArriveTime reads it, so it is stored before runTimeArrived becomes true.
     */
    private StationRunTimeModelRsp runTimeModelRsp;
    /**
     * Stations of the line, set when getLineStationList succeeds; while it is null, getStationPic
     * and getOpenDirection return without sending a request.
     */
    private List<Station> stationList;
    /**
     * End station name of the tracked train from the latest poll, or empty when the train was not
     * found; station numbers are looked up by matching it against stName.
     */
    private String arriveStname;
    /**
     * 1 when the train was found in the down list, 2 otherwise, or the caller's value when the
     * train is missing; getOpenDirection sends "up" only for 2, so the initial 0 sends "down".
     */
    private int upOrDown;
    private boolean isOnce;
    private boolean isVideoQuery;
    /**
     * Congestion data from the latest congestion response, passed to the view together with the
     * arrival time.
     */
    private List<StationTrainFreeRspModel> stationTrainFreeRspModels;
    /**
     * Reset to false at the start of each getArriveTime call and set by that request's own
     * response; whichever response lands second shows the arrival time.
     */
    private boolean runTimeArrived;
    private boolean congestionArrived;

    @Inject
    public TrainDetailsPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * Returns the first train in the chosen list whose trainGroupId equals traingid, or null when
     * the list is null, empty or has no match. upTag 1 searches downTrainData and any other value
     * searches upTrainData; for example, upTag 2 with the train only in upTrainData returns that
     * entry.
     */
    private TrainDetail dealData(TrainRunTimeDetail rt,String traingid,int upTag){


        List<TrainDetail> list = null;
        if (upTag == 1) {
            list = rt.downTrainData;
        } else {
            list = rt.upTrainData;
        }
        if (list == null || list.size()<=0) {
            return null;
        }
        for (int j = 0; j < list.size(); j++) {
            if (traingid.equals(list.get(j).trainGroupId)) {

                return list.get(j);

            }
        }
        return null;

    }


    /**
     * 计算下一班车到站的剩余时间，无数据时返回 -1
     */


    private long getTime(List<StationRunTimeModelList> stationRunTimeModelList,String lineno,int type){

        if (stationRunTimeModelList == null || stationRunTimeModelList.size() <= 0) {
            return -1;
        }
        // Only the first StationRunTime whose lineNo matches and whose chosen direction has
        // details decides the result, so the order of the detail list decides which train counts
        // as next.
        for (StationRunTimeModelList bean : stationRunTimeModelList) {
            List<StationRunTime> stationRunTimes = bean.stationRunTimes;
            if (stationRunTimes == null || stationRunTimes.size() <= 0) {
                continue;
            }
            for (StationRunTime stationRunTime : stationRunTimes) {
                if (!stationRunTime.lineNo.equals(lineno)) {
                    continue;
                }
                // type 1 reads the down detail and any other value reads the up detail, the same
                // mapping dealData uses.
                List<DetailModel> detailModelList = (type == 1 ? stationRunTime.downStationDetail : stationRunTime.upStationDetail).detailModelList;
                if (detailModelList == null || detailModelList.size() <= 0) {
                    continue;
                }
                String current = stationRunTime.currentTime;
                String arriving = detailModelList.get(0).arriveTime;
                // The result comes from DateUtils.getTimeCompareNew applied to the entry's
                // currentTime and the first detail's arriveTime.
                return DateUtils.getTimeCompareNew(current, arriving);


            }
        }
        return -1;
    }

    /**
     * 获取下一班车到达的站名称
     */


    private String getEndStationName(List<StationRunTimeModelList> stationRunTimeModelList,String lineno,int type){

        if (stationRunTimeModelList == null || stationRunTimeModelList.size() <= 0) {
            return "";
        }
        // Walks the lists exactly as getTime does, so for the same arguments both pick the same
        // entry and the end station returned belongs to the train whose time getTime reports; ""
        // means no match.
        for (StationRunTimeModelList bean : stationRunTimeModelList) {
            List<StationRunTime> stationRunTimes = bean.stationRunTimes;
            if (stationRunTimes == null || stationRunTimes.size() <= 0) {
                continue;
            }
            for (StationRunTime stationRunTime : stationRunTimes) {
                if (!stationRunTime.lineNo.equals(lineno)) {
                    continue;
                }
                List<DetailModel> detailModelList = (type == 1 ? stationRunTime.downStationDetail : stationRunTime.upStationDetail).detailModelList;
                if (detailModelList == null || detailModelList.size() <= 0) {
                    continue;
                }
                return detailModelList.get(0).endStation;


            }
        }
        return "";
    }


    public void getArriveTime(String stationId, String lineno, int type) {
        // Both flags are cleared so that each call waits for a fresh response from each of the two
        // parallel requests, either of which may finish first.
        runTimeArrived = false;
        congestionArrived = false;

        mDataService.runtimeStationruntimeGet(stationId, new BaseObserver<StationRunTimeModelRsp>(mView) {
            @Override
            public void next(StationRunTimeModelRsp runTimeModelRsp) {
                // The flag is set only after a 9999 response has been stored, so a non-9999
                // response does not count as arrived.
                if (!"9999".equals(runTimeModelRsp.errCode)) {
                    return;
                }

                TrainDetailsPresenter.this.runTimeModelRsp = runTimeModelRsp;
                runTimeArrived = true;

                if (mView!=null && runTimeArrived && congestionArrived){
                    long time = getTime(runTimeModelRsp.myStationRunTimeModelList,lineno,type);
                    String endStationName = getEndStationName(runTimeModelRsp.myStationRunTimeModelList,lineno, type);

                    mView.showArriveTime(time,endStationName,stationTrainFreeRspModels);
                }


            }

            @Override
            public void onError(String code, String msg) {

            }
        });

        // Stores the congestion data without checking an error code; if the runtime response has
        // already arrived, this callback is the second one and shows the time using the stored
        // runTimeModelRsp.
        mDataService.stationGetstaioncongestionnewGet(stationId).subscribe(new BaseObserverNew<StationTrainFreeRsp>(mView){
            @Override
            public void next(StationTrainFreeRsp stationTrainFreeRsp) {
                congestionArrived = true;

                stationTrainFreeRspModels  = stationTrainFreeRsp.data;

                if (congestionArrived && runTimeArrived){
                    mView.showArriveTime(getTime(runTimeModelRsp.myStationRunTimeModelList,lineno,type),getEndStationName(runTimeModelRsp.myStationRunTimeModelList,lineno, type),stationTrainFreeRspModels);
                }
            }
        });

    }


    @Override
    public void getTrainDetail(String lineNo) {
        // Shows the line's train list only for a 9999 response; other codes and errors leave the
        // view unchanged.
        mDataService.lineGetstationbydirectionGet(lineNo, new BaseObserver<TrainDetailGetRes>(mView) {
            @Override
            public void next(TrainDetailGetRes trainDetailGetRes) {
                if (!"9999".equals(trainDetailGetRes.errCode)){
                    return;
                }
                if (mView != null){
                    mView.showTrainList(trainDetailGetRes.trainModelList);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    public void getLineStationList(String line) {
        // Runs until one request succeeds. Later calls, including every poll tick from
        // getTrainByLine, return here while a request is pending or after it has succeeded.
        if (!isOnce) {
            isOnce = true;
        } else {
            return;
        }
        addDisposable(mDataService.getLineDetails(line, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                // Clearing the guard lets the next call, such as the next poll tick, retry the
                // load.
                isOnce = false;
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(getLineDetailRes t) {
                if (mView != null) {
                    if (TextUtils.equals("9999", t.errCode)) {
                        // stationList has to be stored before the two calls below, because both
                        // return early while it is null.
                        stationList = t.stationList;
                        mView.showLineStationList(t.stationList);

                        getOpenDirection();
                        getStationPic();

                    } else {
                        // A non-9999 reply also clears the guard, so the list is requested again
                        // on a later call.
                        isOnce = false;
                        mView.showMsg(t.errMsg);
                    }
                    mView.hideLoading();
                }
            }
        }));
    }

    public void getNoticeInfo() {
        // Notices reach the view only when errCode is 9999, and errors are passed on as messages.
        mDataService.getNoticeInfo("", "", "", new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void next(GetNoticesRes getNoticesRes) {
                if (mView != null && TextUtils.equals("9999", getNoticesRes.errCode)) {
                    mView.showNoticeInfo(getNoticesRes.noticeList);
                }

            }
        });
    }

    public void getStationPic() {
        if (stationList == null) {

            return;
        }
        // If no station name matches arriveStname, the empty number is still sent; with duplicate
        // names the last match wins.
        String stationno = "";
        for (Station station : stationList) {
            if (StringUtils.equals(station.stName, arriveStname)){
                stationno = station.stNo;
            }

        }
        mDataService.stationGetstationurlGet(stationno, new BaseObserverNew<StationUrlRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                // On failure the background is cleared by passing empty image and click urls.
                mView.showStationBgc("", "");
            }

            @Override
            public void next(StationUrlRsp stationUrlRsp) {
                if (stationUrlRsp.result != null && stationUrlRsp.result.size() > 0) {
                    // Only the first result is used.
                    mView.showStationBgc(stationUrlRsp.result.get(0).imageUrl, stationUrlRsp.result.get(0).clickUrl);
                } else {
                    mView.showStationBgc("", "");
                }
            }
        });
    }

    public void getOpenDirection() {

        // The direction string is "up" only when upOrDown is 2; a value of 1, or the initial 0,
        // sends "down".
        String type = "down";
        if (upOrDown == 2) {
            type = "up";
        }
        //获取开门方向
        if (stationList != null) {
            String stationno = "";
            //获取stno
            for (Station station : stationList) {
                if (StringUtils.equals(station.stName, arriveStname)){
                    stationno = station.stNo;
                }

            }
            // The door side is shown only when the response carries data, and errors are ignored.
            mDataService.opendirectionGetopendirectionPost(stationno, StringHelper.concat(type, ""), new BaseObserverNew<OpeningDirectionApiResp>(mView) {
                @Override
                public void next(OpeningDirectionApiResp t) {
                    OpeningDirectionResp data = t.data;
                    if (data!=null){
                        mView.showOpenDirection(data.type);
                    }
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }

    }


    public void getTrainByLine(final String ids, final String traingid, final int upOrDow) {
        // The shared timer is cancelled before a new interval starts, so a call for another train
        // replaces the earlier poll instead of running beside it.
        TimeCountUtil.cancel();
        // On each tick the presenter requests the current train positions for the line ids.
        TimeCountUtil.intervalMilliseconds(10000, new TimeCountUtil.IRxNext() {

            @Override
            public void doNext(long number) {
                try {
                    mDataService.gettrainbylineGet(ids, new BaseObserver<TrainRunTimeModeRsp>(mView) {
                        @Override
                        public void onError(String code, String msg) {
                            mView.showMsg(msg);
                            mView.hideLoading();

                        }

                        @Override
                        public void next(TrainRunTimeModeRsp trainRunTimeModeRsp) {
                            if (!"9999".equals(trainRunTimeModeRsp.errCode)) {
                                return;
                            }
                            if (trainRunTimeModeRsp.trainRunTimeModel != null) {
                                List<TrainDetail> upTrainData = trainRunTimeModeRsp.trainRunTimeModel.upTrainData;
                                if (upTrainData != null) {
                                    for (int i = 0; i < upTrainData.size(); i++) {
                                        if (StringUtils.equals(upTrainData.get(i).trainGroupId, traingid)) {

                                        }
                                    }
                                }
                                List<TrainDetail> downTrainData = trainRunTimeModeRsp.trainRunTimeModel.downTrainData;
                                // The direction defaults to 2 and becomes 1 only if traingid
                                // appears in downTrainData; dealData then searches the down list
                                // for 1 and the up list for 2. For example, a group id found only
                                // in upTrainData keeps 2 and is looked up in the up list.
                                int upOrDown = 2;
                                if (downTrainData != null) {
                                    for (int i = 0; i < downTrainData.size(); i++) {
                                        if (StringUtils.equals(downTrainData.get(i).trainGroupId, traingid)) {
                                            upOrDown = 1;
                                        }
                                    }

                                }

                                TrainDetail trainDetail = dealData(trainRunTimeModeRsp.trainRunTimeModel, traingid, upOrDown);
                                if (trainDetail!=null){
                                    // The found train's endStationName becomes the station tracked
                                    // for arrival time, door side, picture and flow limit;
                                    // showArriveStation gets true when the begin and end station
                                    // names are equal.
                                    arriveStname = trainDetail.endStationName;
                                    mView.showArriveStation(trainDetail.endStationName,
                                            StringUtils.equals(trainDetail.beginStationName,trainDetail.endStationName),upOrDown);
                                    // The end station name is passed as the station argument and
                                    // ids as the line number, with 1 meaning down as before.
                                    getArriveTime(trainDetail.endStationName, ids, upOrDown);
                                    TrainDetailsPresenter.this.upOrDown = upOrDown;
                                }else{
                                    // When the train is in neither list the view is reset to no
                                    // station, a time of -1 and no congestion data, and the
                                    // caller's upOrDow is kept as the direction.
                                    arriveStname = "";
                                    mView.showArriveStation("",true,upOrDow);
                                    mView.showArriveTime(-1,"",null);
                                    TrainDetailsPresenter.this.upOrDown = upOrDow;


                                }
                                // These calls come after arriveStname and upOrDown are updated
                                // because they read those fields. On early ticks stationList may
                                // still be null, so door side and picture wait for
                                // getLineStationList, which loads the list once and then requests
                                // them itself.
                                getOpenDirection();
                                getStationPic();
                                getLineStationList(ids);
                                // getStationLimit skips an empty name, so a missing train sends no
                                // limit query.
                                getStationLimit(arriveStname);

                            }


                        }
                    });
                } catch (Exception e) {
                }

            }

        });

    }

    /**
     * 查询到站限流
     *
     * @param stationId
     */
    public void getStationLimit(String stationId) {
        // An empty station name, as set when the train is not found, sends no request.
        if (TextUtils.isEmpty(stationId)) {
            return;
        }
        mDataService.stationGetstaioncongestionGet(stationId).subscribe(new BaseObserverNormal<StationCongestionRsp>(mView) {
            @Override
            public void next(StationCongestionRsp stationCongestionRsp) {
                // The response data goes to the view unchanged.
                mView.showLimit(stationCongestionRsp.data);
            }
        });
    }

    public void queryVideoUpOrDown(List<Station> stations, String stationName) {
        // With an empty name the view is told to hide the video and the loading indicator; a null
        // list with a non-empty name returns without touching the view.
        if (stations == null || TextUtils.isEmpty(stationName)) {
            if (TextUtils.isEmpty(stationName)) {
                mView.showVideo("0");//0不显示视频
                mView.hideLoading(true);
            }
            return;
        }
        String stationId = "";
        // The last station whose name matches gives the id; if none matches, the empty id is still
        // sent.
        for (Station station : stations) {
            if (StringUtils.equals(station.stName,stationName)){
                stationId = station.stNo;
            }

        }
        mDataService.bluetoothGetstationelementbystationidGet(stationId, new BaseObserverNewNoLoading<BlueToothElementRsp>(mView) {
            @Override
            public void onError(String code, String msg) {//0不显示视频
                // The base error handling runs first, then the video is hidden and loading ends,
                // the same as in the no-data case.
                super.onError(code, msg);
                mView.showVideo("0");
                mView.hideLoading(true);
            }

            @Override
            public void next(BlueToothElementRsp blueToothElementRsp) {
                // The first element's updowmposition decides which video is shown, no data means
                // "0", and loading is hidden on both paths.
                if (blueToothElementRsp.data != null && blueToothElementRsp.data.size() > 0) {
                    mView.showVideo(blueToothElementRsp.data.get(0).updowmposition);
                } else {
                    mView.showVideo("0");
                }
                mView.hideLoading(true);
            }
        });
    }
}
