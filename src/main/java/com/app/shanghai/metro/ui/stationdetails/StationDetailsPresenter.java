/*
 * Presenter for a station details screen. Each public method starts one request through the
 * injected DataService, or a location or POI search, and sends the outcome to mView; in most of
 * them an errCode of "9999" leads to the success callback, and any other code leads to a message
 * or error handler. getNewStationDetail zips four per-station responses and merges plan times and
 * congestion data into each line's first/last entries before showing them. The quick-login steps
 * share state and must run in order: getAliPayQuickLoginSign stores mAliPaySign, aliPayQuickLogin
 * uses it and stores mAuthCode, and userParseAuthCode sends that code. isStop uses a private
 * helper that turns time strings into millis so service hours can be compared.
 */
package com.app.shanghai.metro.ui.stationdetails;

import abc.location.LocationCallback;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.StationAdverResp;
import com.app.shanghai.metro.output.StationCollectionRsp;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationPlanRunTimeModel;
import com.app.shanghai.metro.output.StationPlanRunTimeResponse;
import com.app.shanghai.metro.output.StationPlanRunTimeRsp;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.StationTrainFreeRsp;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.ServiceErrorHandel;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class StationDetailsPresenter extends StationDetailsContract.Presenter {
    /**
     * Source of every network call here; set once by the injected constructor.
     */
    private DataService mDataService;
    /**
     * Auth code from a successful aliPayQuickLogin. It stays null until then, and
     * userParseAuthCode sends whatever it holds.
     */
    private String mAuthCode;
    /**
     * Sign saved by getAliPayQuickLoginSign and passed to aliPayQuickLogin. It is null if that
     * request has not yet succeeded.
     */
    private String mAliPaySign;
    @Inject
    public StationDetailsPresenter(DataService data){
        this.mDataService = data;
    }

    /**
     * Fetches one information item picked by param. On "9999" the view opens the message detail;
     * otherwise the server's errMsg is shown. Each callback checks mView for null before using it.
     */
    public void getRandomInfoDetail(String param) {
        addDisposable(mDataService.stationGetinformationdetailGet(param, new BaseSubscriber<TInfoModel>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if(null != mView){
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(TInfoModel Res) {
                if(null != mView){
                    if(TextUtils.equals("9999",Res.errCode)) {
                        mView.toMessageDetail(Res);
                    }else {
                        mView.showMsg(Res.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * Shows loading, then merges four per-station responses into the simple-station result before
     * handing it to the view. Loading is hidden on both the success and the error path.
     */
    public void getNewStationDetail(String stationName) {
        mView.showLoading();
        // zip emits only once each of the four sources has produced an item. If any one of them
        // fails, onError runs and no merged result is shown.
        Observable<StationSimpleResponse> stationSimpleResponseObservable = mDataService.stationGetstationsimpleGet(stationName);
        Observable<StationPlanRunTimeResponse> planRunTimeResponseObservable = mDataService.stationGetstationplantimeGet(stationName);
        Observable<StationCollectionRsp> stationCollectionRspObservable = mDataService.StationCollectionRsp(stationName);
        Observable<StationTrainFreeRsp> stationTrainFreeRspObservable = mDataService.stationGetstaioncongestionnewGet(stationName);
        Observable.zip(stationSimpleResponseObservable
                , planRunTimeResponseObservable
                , stationCollectionRspObservable
                , stationTrainFreeRspObservable
                , new Function4<StationSimpleResponse, StationPlanRunTimeResponse, StationCollectionRsp, StationTrainFreeRsp, StationSimpleResponse>() {
                    @Override
                    public StationSimpleResponse apply(StationSimpleResponse stationSimpleResponse, StationPlanRunTimeResponse stationPlanRunTimeResponse, StationCollectionRsp collectionRsp, StationTrainFreeRsp stationTrainFreeRsp) throws Exception {
                        // When result is null nothing is merged, the response passes through
                        // unchanged, and showStationDetail receives null.
                        StationSimpleRsp stationSimpleRsp = stationSimpleResponse.result;
                        if (stationSimpleRsp != null) {
                            // The collection flag and id come from the separate collection request
                            // and are copied onto the result, so the view can read them from one
                            // object.
                            stationSimpleRsp.isCollected = collectionRsp.isCollected;
                            stationSimpleRsp.stationCollectId = collectionRsp.stationCollectId;
                            List<StationModel> stationModelList = stationSimpleRsp.stationModelList;
                            List<StationTrainFreeRspModel> stationTrainFreeRspModelList = stationTrainFreeRsp.data;
                            if (stationModelList != null) {
                                // Each StationModel is one line at this station. Its lineNo is
                                // matched against plan-time entries, while congestion entries are
                                // matched by stationNo instead.
                                for (StationModel stationModel : stationModelList) {
                                    String lineId = stationModel.lineNo;
                                    List<StationPlanRunTimeRsp> trainPlanList = stationPlanRunTimeResponse.planTime;
                                    if (trainPlanList != null) {
                                        for (StationPlanRunTimeRsp stationPlanRunTimeRsp : trainPlanList) {
                                            // For a matching line, each first/last entry takes the
                                            // plan model whose upDown equals its own. For example,
                                            // an entry marked "上行" takes the plan model marked
                                            // "上行". If several plan models match, the last one in
                                            // the list wins; an entry with no match keeps its
                                            // previous value.
                                            if (StringUtils.equals(lineId, stationPlanRunTimeRsp.lineNo)) {
                                                List<StationFirstLastModel> stationFirstLastModelList = stationModel.stationFirstLastDetailModelList;
                                                // Neither stationFirstLastDetailModelList nor
                                                // stationPlanRunTimeModelList is null-checked, so a
                                                // line that matches must carry both lists.
                                                for (StationFirstLastModel stationFirstLastModel : stationFirstLastModelList) {
                                                    String upDown = stationFirstLastModel.upDown;
                                                    List<StationPlanRunTimeModel> stationPlanRunTimeModelList = stationPlanRunTimeRsp.stationPlanRunTimeModelList;
                                                    for (StationPlanRunTimeModel stationPlanRunTimeModel : stationPlanRunTimeModelList) {
                                                        String planUpDown = stationPlanRunTimeModel.upDown;
                                                        if (StringUtils.equals(upDown, planUpDown)) {
                                                            stationFirstLastModel.stationPlanRunTimeModel = stationPlanRunTimeModel;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (stationTrainFreeRspModelList != null) {
                                        for (StationTrainFreeRspModel trainFreeRspModel : stationTrainFreeRspModelList) {
                                            String stationNo = trainFreeRspModel.stationNo;
                                            if (StringUtils.equals(stationNo, stationModel.stationNo)) {
                                                List<StationFirstLastModel> stationFirstLastModelList = stationModel.stationFirstLastDetailModelList;
                                                for (StationFirstLastModel stationFirstLastModel : stationFirstLastModelList) {
                                                    // Every first/last entry of the station gets the
                                                    // same lineCongestion. Direction data is chosen by
                                                    // upDown: "上行" takes upDirectionData, and any other
                                                    // value, null included, takes downDirectionData.
                                                    stationFirstLastModel.lineCongestion = trainFreeRspModel.lineCongestion;
                                                    if (StringUtils.equals("上行", stationFirstLastModel.upDown)) {
                                                        stationFirstLastModel.directionData = trainFreeRspModel.upDirectionData;
                                                    } else {
                                                        stationFirstLastModel.directionData = trainFreeRspModel.downDirectionData;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Returns the same response object, changed in place by the merges above.
                        return stationSimpleResponse;
                    }
                }).compose(applySchedulersObserval())
                .subscribe(new BaseObserver<StationSimpleResponse>(mView) {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void next(StationSimpleResponse response) {
                        // The view receives the merged StationSimpleRsp, not the wrapper response.
                        mView.showStationDetail(response.result);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Requests a random information item. On "9999" the whole TInfoModel goes to
     * showStationDetails; otherwise errMsg is shown.
     */
    public void getRandomInfo(){
        addDisposable(mDataService.getrandominformationGet(new BaseSubscriber<TInfoModel>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if(null != mView){
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(TInfoModel Res) {
                if(null != mView){
                    if(TextUtils.equals("9999",Res.errCode)) {
                        mView.showStationDetails(Res);
                    }else {
                        mView.showMsg(Res.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * Collects a station with the fixed codes "03" and "01". On success the view is notified and
     * getNewStationDetail runs again, which refreshes isCollected and stationCollectId from the
     * server. Failures are passed by errCode to ResultService.handleErrorResult.
     */
    @Override
    public void collectStation(String stationName, String stationLogo, String lineId, String stationId) {
        addDisposable(mDataService.collectionStation("03", "01", stationName, stationId, lineId, new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(collectStationRes collectStationRes) {
                if (null != mView) {
                    if (TextUtils.equals("9999", collectStationRes.errCode)) {
                        mView.collectStationSuccess();
                        getNewStationDetail(stationName);
                    } else {
                        ResultService.handleErrorResult(mView.context(), collectStationRes.errCode);
                    }
                }
            }
        }));
    }

    /**
     * Finds the station's coordinates with an asynchronous POI search. A sign of "CF" or "磁悬浮"
     * searches for the R.string.cifu prefix plus the name and accepts only type code "150000". Any
     * other sign searches for the name plus R.string.station and accepts "150500".
     */
    @Override
    public void getStationLatLonPoint(String sign, String sName) {
        PoiSearch.Query mQuery;
        final String cityCode = "021";//上海城市区号
        final String typeCode;
        if (TextUtils.equals("CF", sign) || TextUtils.equals("磁悬浮", sign)) {
            mQuery = new PoiSearch.Query(mView.context().getString(R.string.cifu) + sName, "", cityCode);
            typeCode = "150000";
        } else {
            mQuery = new PoiSearch.Query(sName + mView.context().getString(R.string.station), "", cityCode);
            typeCode = "150500";
        }
        // Only up to five results from the first page are checked. The first whose type code
        // matches sets the view's point; if none match, the view is never called.
        mQuery.setPageSize(5);// 设置每页最多返回多少条poiItem
        mQuery.setPageNum(0);// 设置查第一页
        PoiSearch mPoiSearch = new PoiSearch(mView.context(), mQuery);
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only rCode 1000 is handled. Other codes, and null or empty results, are dropped
                // without telling the view.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // The result's query must equal the one issued here, so a result for some
                        // other query is not applied.
                        if (poiResult.getQuery().equals(mQuery)) {// 是否是同一条
                            ArrayList<PoiItem> poiList = poiResult.getPois();
                            if (poiList != null && poiList.size() > 0) {
                                for (PoiItem poiItem : poiList) {
                                    if (TextUtils.equals(typeCode, poiItem.getTypeCode())) {
                                        mView.setStationLatLonPoint(poiItem.getLatLonPoint());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Single-item lookups are never started here, so this callback has nothing to do.
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });//设置数据返回的监听器
        // Returns at once; the listener above runs when results arrive.
        mPoiSearch.searchPOIAsyn();//开始搜索
    }

    /**
     * Shows loading, then delegates to getRandomInfo, whose result goes to showStationDetails.
     */
    public void getStationLinesInfo(String stationName) {
        mView.showLoading();
        getRandomInfo();
    }

    /**
     * Requests one page of discount info, with paging values passed as strings. A request error
     * and a non-"9999" code both end in getDiscountInfoFailed, so the view gets no message text.
     */
    @Override
    public void getDiscountInfo(String itemId, String shopId, String pageNo, String pageSize) {
        addDisposable(mDataService.getDiscountInfo(itemId, shopId, pageNo, pageSize, new BaseSubscriber<DiscountRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.getDiscountInfoFailed();
                }
            }

            @Override
            public void next(DiscountRes res) {
                if (null != mView) {
                    if (TextUtils.equals("9999", res.errCode)) {
                        mView.showDiscountInfoList(res);
                    } else {
                        mView.getDiscountInfoFailed();
                    }
                }
            }
        }));
    }

    /**
     * Applies for one discount item by its itemId and shopId. Loading is hidden on every outcome
     * before the view is told. Failures pass both errCode and errMsg to the view.
     */
    @Override
    public void getDiscountApplyItem(Discount discount) {
        mView.showLoading();
        addDisposable(mDataService.getDiscountInfo(discount.itemId, discount.shopId, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(commonRes Res) {
                if (null != mView) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", Res.errCode)) {
                        mView.getDiscountItemSuccess();
                    } else {
                        mView.getDiscountItemFailed(Res.errCode, Res.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * Removes a collected station, passing the fixed flag "0". Unlike collectStation, success only
     * notifies the view and does not reload the station details.
     */
    @Override
    public void deleteCollection(String stationName, String stationId) {
        addDisposable(mDataService.deleteCollection(stationName, stationId, "0", new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(collectStationRes Res) {
                if (null != mView) {
                    if (TextUtils.equals("9999", Res.errCode)) {
                        mView.deleteStationSuccess();
                    } else {
                        ResultService.handleErrorResult(mView.context(), Res.errCode);
                    }
                }
            }
        }));
    }

    /**
     * First quick-login step: fetches the sign that aliPayQuickLogin needs.
     */
    @Override
    public void getAliPayQuickLoginSign() {
        addDisposable(mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(AlipayQuickLoginSignRes res) {
                // The sign is kept only in this presenter's field. Calling aliPayQuickLogin before
                // this succeeds passes a null sign.
                if (TextUtils.equals("9999", res.errCode)) {
                    //保存签名
                    mAliPaySign = res.sign;
                    mView.getAliPayQuickSignSuccess();
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        }));
    }

    /**
     * A new LocationService is created on each call. Results go to a LocationCallback built with
     * this presenter instead of being returned here.
     */
    @Override
    public void getLocationLatLonPoint() {
        LocationService service = new LocationService();
        service.getLocationInfo(mView.context(), new LocationCallback(this));
    }

    /**
     * On each tick from TimeCountUtil.interval(20, ...) the station's run times are requested
     * again. An error shows an empty list, so old times disappear; a response with any code other
     * than "9999" leaves the previous list on screen.
     */
    @Override
    public void getArriveTime(String stationName) {
        TimeCountUtil.interval(20, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mDataService.runtimeStationruntimeGet(stationName, new BaseObserver<StationRunTimeModelRsp>(mView) {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        mView.hideLoading();
                        mView.showArriveTime(new ArrayList<>());
                    }

                    @Override
                    public void next(StationRunTimeModelRsp rsp) {
                        mView.hideLoading();
                        if ("9999".equals(rsp.errCode)) {
                            mView.showArriveTime(rsp.myStationRunTimeModelList);
                        }
                    }
                });
            }
        });

    }

    /**
     * Second quick-login step: runs the auth task with the stored sign and parses the returned map
     * through AuthResult. On success the auth code is kept for userParseAuthCode; any other status
     * shows the authorization_failed string.
     */
    @Override
    public void aliPayQuickLogin(final AuthTask authTask) {
        addDisposable(mDataService.alipayQuickLogin(authTask, mAliPaySign, new DisposableSubscriber<Map>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showMsg(ServiceErrorHandel.dealError(e));
                }
            }

            @Override
            public void onNext(Map map) {
                AuthResult authResult = new AuthResult(map, true);
                String resultStatus = authResult.getResultStatus();
                if (mView != null) {// 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        mAuthCode = authResult.getAuthCode();
                        mView.aliPayQuickLoginSuccess();
                    } else {
                        mView.onError(mView.context().getString(R.string.authorization_failed));
                    }
                }
            }
        }));
    }

    /**
     * Final quick-login step: sends mAuthCode with the phone number and the fixed type "alipay".
     * It needs a successful aliPayQuickLogin first, or mAuthCode is null.
     */
    @Override
    public void userParseAuthCode(String phoneNumber) {
        addDisposable(mDataService.userParseAuthCode(mAuthCode, phoneNumber, "alipay", new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (null != mView) {
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(commonRes loginRes) {
                if (null != mView) {
                    if (TextUtils.equals("9999", loginRes.errCode)) {
                        mView.userParseAuthCodeSuccess();
                    } else {
                        mView.showMsg(loginRes.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * Requests station text adverts for the given tag. Errors are ignored, and only a "9999"
     * response passes bannerList to the view.
     */
    public void getAppBanner(String tag) {
        mDataService.getAppBannerStation("station_text", "ad", tag, new BaseObserver<StationAdverResp>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
            }

            @Override
            public void next(StationAdverResp bannerResp) {
                if (StringUtils.equals(bannerResp.errCode, "9999")) {
                    mView.showAdvert(bannerResp.bannerList);
                }
            }
        });
    }

    /**
     * 判断当前时间是否大于结束时间
     */
    public boolean isStop(List<FirstLastTimeModel> timeList) {
        // The helper fills start and end millis on each model in place and returns the same list,
        // or null. timeList therefore already holds the values the sorts below use.
        List<FirstLastTimeModel> timeModels = compareFirstEndTime(timeList);
        if (timeModels != null && timeModels.size() > 0) {
            // Sorting ascending by startTimeMillies puts the earliest first train at index 0. Both
            // sorts reorder the caller's list.
            Collections.sort(timeList, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel o1, FirstLastTimeModel o2) {
                    return (int) (o1.startTimeMillies - o2.startTimeMillies);
                }
            });
            String startTime = timeList.get(0).startTime;
            // Sorting descending by endTimeMillies puts the latest end first. Because times after
            // midnight get the later day prefix, an end of "00:10:00" ranks above "23:30:00".
            Collections.sort(timeList, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel o1, FirstLastTimeModel o2) {
                    return (int) (o2.endTimeMillies - o1.endTimeMillies);
                }
            });
            String endTime = timeList.get(0).endTime;
            // The earliest start and latest end strings, not their millis, go to
            // DateUtils.getTimeCompareEnd, and its result is negated.
            return !DateUtils.getTimeCompareEnd(startTime, endTime);
        } else {
            // A null or empty list gives false.
            return false;
        }
    }

    /**
     * Gives each model comparable timestamps by putting a fixed day before its time string, using
     * the following day for times that begin with "00". For example, start "05:30:00" gets the
     * earlier day and end "00:15:00" the later one, so endTimeMillies exceeds startTimeMillies.
     * startTime and endTime must be non-null, or startsWith throws.
     */
    private List<FirstLastTimeModel> compareFirstEndTime(List<FirstLastTimeModel> modelList) {

        if (modelList != null) {
            for (FirstLastTimeModel firstLastTimeModel : modelList) {
                if (firstLastTimeModel.startTime.startsWith("00"))
                    firstLastTimeModel.start = LogStrings.newBuilderFromString("2018-12-21 ").append(firstLastTimeModel.startTime).toString();
                else
                    firstLastTimeModel.start = LogStrings.newBuilderFromString("2018-12-20 ").append(firstLastTimeModel.startTime).toString();
                if (firstLastTimeModel.endTime.startsWith("00"))
                    firstLastTimeModel.end = LogStrings.newBuilderFromString("2018-12-21 ").append(firstLastTimeModel.endTime).toString();
                else
                    firstLastTimeModel.end = LogStrings.newBuilderFromString("2018-12-20 ").append(firstLastTimeModel.endTime).toString();

                // The parse pattern "yyyy-MM-dd HH:mm:ss" needs times that include seconds.
                // string2Date's result is used directly, so a time it cannot parse fails here.
                firstLastTimeModel.startTimeMillies = DateUtils.string2Date(firstLastTimeModel.start, "yyyy-MM-dd HH:mm:ss").getTime();
                firstLastTimeModel.endTimeMillies = DateUtils.string2Date(firstLastTimeModel.end, "yyyy-MM-dd HH:mm:ss").getTime();
            }
        }
        // Returns the same list it was given, now with start, end and both millis fields filled
        // in.
        return modelList;

    }
}
