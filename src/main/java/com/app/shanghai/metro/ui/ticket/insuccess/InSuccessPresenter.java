/*
 * Fetches station banners, next-train times, a station's line info, out-station market cards and
 * score tags through DataService, and hands each answer on only while the view is attached.
 * Banner, arrival and line answers count only when errCode is "9999", the code PayTypePresenter
 * names SUCCESS, and failed loads are dropped without a word. Ad impressions and clicks go to
 * OkHttpDataService, and the exit countdown runs on an RxJava timer. Only the evaluation reports
 * both success and failure to the user.
 */
package com.app.shanghai.metro.ui.ticket.insuccess;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.input.TravelScoreReq;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.StationAdverResp;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.TMarketModel;
import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.home.HomeNewPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads what the in-station and out-station result screens show: the station's banners, the next
 * trains, the out-station market cards and score tags, the countdown that closes the out-station
 * page, and sends the trip evaluation.
 */
public class InSuccessPresenter extends InSuccessContract.Presenter {
    /** Seconds the out-station page stays before it closes itself. */
    static final int BACK_SECONDS = 5;

    private final DataService mDataService;
    private final OkHttpDataService okHttpDataService;

    @Inject
    public InSuccessPresenter(DataService dataService, OkHttpDataService okHttpDataService) {
        this.mDataService = dataService;
        this.okHttpDataService = okHttpDataService;
    }

    @Override
    public void stationGettinfoGet(String lineId, String position, String stationName) {
        // The service takes position before lineId, the reverse of this method's parameters.
        mDataService.stationGettinfoGet(position, lineId, stationName, new BaseObserver<StationAdverResp>(mView) {
            @Override
            public void next(StationAdverResp resp) {
                // A missing banner list leaves the view untouched rather than clearing it.
                if (mView != null && TextUtils.equals("9999", resp.errCode) && resp.bannerList != null) {
                    mView.showStationBanner(resp.bannerList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void getArriveTime(String stationName) {
        mDataService.runtimeStationruntimeGet(stationName, new BaseObserver<StationRunTimeModelRsp>(mView) {
            @Override
            public void next(StationRunTimeModelRsp rsp) {
                // Same rule as the banners: the success code and a non-null list are both needed,
                // else nothing is shown.
                if (mView != null && TextUtils.equals("9999", rsp.errCode) && rsp.myStationRunTimeModelList != null) {
                    mView.showArriveTime(rsp.myStationRunTimeModelList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void getStationLinesInfo(String stationName, HomeNewPresenter.onLineInfoListener listener) {
        mDataService.stationGetstationsimpleGet(stationName, new BaseObserver<StationSimpleResponse>(mView) {
            @Override
            public void next(StationSimpleResponse rsp) {
                // With a null listener, a non-success answer or a failed request, the listener is
                // never called, so callers must not wait on it.
                if (mView != null && TextUtils.equals("9999", rsp.errCode) && listener != null) {
                    listener.onLineInfoListener(rsp);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void adMonitor(String url) {
        // TextUtils.isEmpty covers both null and empty URLs, so a banner without a monitor link
        // sends no request.
        if (!TextUtils.isEmpty(url)) {
            okHttpDataService.adMonitor(url);
        }
    }

    @Override
    public void adClickMonitor(String url) {
        if (!TextUtils.isEmpty(url)) {
            okHttpDataService.adClickMonitor(url);
        }
    }

    @Override
    public void getTabList() {
        mDataService.travelScoreTagList(new BaseObserver<List<TravelScoreTag>>(mView) {
            @Override
            public void next(List<TravelScoreTag> tags) {
                // The tag list is passed on as received, with no errCode or null check.
                if (mView != null) {
                    mView.showTabList(tags);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /** Counts down from BACK_SECONDS to 0, one tick a second; the view closes itself at 0. */
    @Override
    public void outSuccessDo(String stationName, String lineName, String metroPayType) {
        // intervalRange(0, BACK_SECONDS + 1, 0, 1, SECONDS) emits 0 at once and then 1 to 5 a
        // second apart. The view therefore sees 5, 4, 3, 2, 1, 0 over five seconds, and the +1 is
        // what makes 0 arrive. Ticks are moved to the main thread before they touch the view, the
        // subscription goes to addDisposable, and errors are ignored.
        addDisposable(Observable.intervalRange(0, BACK_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (mView != null) {
                        mView.showSecond(BACK_SECONDS - tick);
                    }
                }, e -> { }));
    }

    @Override
    public void outBannerList(String stationName, String lineName, String metroPayType) {
        // The market list is fetched by the "out_station" key.
        mDataService.appMarketList("out_station", new BaseObserver<List<TMarketModel>>(mView) {
            @Override
            public void next(List<TMarketModel> list) {
                if (mView != null && list != null) {
                    mView.showOutbannerList(list);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void commitEvaluate(TravelScoreReq scoreReq) {
        mDataService.operationbannerCreatetravelscorePost(scoreReq, new BaseObserver<commonRes>(mView) {
            @Override
            public void next(commonRes res) {
                // The server's errMsg is shown whatever its errCode, so the user sees the reply
                // text of a rejected score as well as of an accepted one.
                if (mView != null) {
                    mView.showMsg(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed request shows its message too, unlike the other loads in this
                // presenter.
                if (mView != null) {
                    mView.showMsg(msg);
                }
            }
        });
    }
}
