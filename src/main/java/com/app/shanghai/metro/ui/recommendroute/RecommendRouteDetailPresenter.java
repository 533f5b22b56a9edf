/*
 * Fetches the detail of a route scheme from DataService and passes the results to the detail
 * screen. Most requests are registered with addDisposable. Every callback that touches the view
 * checks mView first, because the screen may have detached before the reply arrives. A reply
 * counts as good only when its errCode equals SUCCESS, but a failed scheme-detail request still
 * refreshes the screen from the Transit's own segments. The arrival and run-info requests write
 * straight into the widgets passed in, and the train filtering sits in the static nextTrains.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.PostCollectionLine;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.GetLineRunInfoRes;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.collectLineRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The detail of a route scheme. Replies count as good with errCode "9999".
 */
public class RecommendRouteDetailPresenter extends RecommendRouteDetailContract.Presenter {

    /**
     * Compared with each reply's errCode; any other value, including null, counts as a failure.
     */
    private static final String SUCCESS = "9999";

    public DataService mDataService;

    @Inject
    public RecommendRouteDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * The scheme's segments and the notices on its lines. When the backend has none for it (or
     * fails), the scheme's own segments are shown without notices.
     */
    @Override
    public void getPlaningDetail(int position, Transit transit) {
        addDisposable(mDataService.planingdetailTransitnoGet(transit.transitNo,
                new BaseSubscriber<planingDetailRes>(mView.context()) {
                    @Override
                    public void next(planingDetailRes res) {
                        if (mView == null) {
                            return;
                        }
                        // A failed reply is replaced by an empty result, so the check below fills
                        // it from the scheme's own segments and the view is still refreshed.
                        if (!SUCCESS.equals(res.errCode)) {
                            res = new planingDetailRes();
                        }
                        // Both a null list and an empty one fall back to transit.segmentList.
                        if (res.segmentList == null || res.segmentList.isEmpty()) {
                            res.segmentList = transit.segmentList;
                        }
                        mView.refreshListViewData(position, res);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            // A transport failure takes the same fallback as a bad errCode, so the
                            // position always gets a refresh.
                            planingDetailRes res = new planingDetailRes();
                            res.segmentList = transit.segmentList;
                            mView.refreshListViewData(position, res);
                        }
                    }
                }));
    }

    /** Recommended information for the line; none (null) for an empty name or a failure. */
    @Override
    public void getRecommendedInfo(String lineName) {
        // An empty name clears the recommendation at once, without a request.
        if (TextUtils.isEmpty(lineName)) {
            mView.setRecommendedInfo(null);
            return;
        }
        addDisposable(mDataService.getrandominformationGet(new BaseSubscriber<TInfoModel>(mView.context()) {
            @Override
            public void next(TInfoModel infoModel) {
                if (mView != null) {
                    // The view gets the nested tInfoModel field of the reply; errCode is not
                    // checked here.
                    mView.setRecommendedInfo(infoModel.tInfoModel);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the recommendation is cleared rather than left as it was.
                if (mView != null) {
                    mView.setRecommendedInfo(null);
                }
            }
        }));
    }

    /** Opens the information's link, else its text as a page. */
    @Override
    public void getInformationDetail(String recommendId) {
        addDisposable(mDataService.stationGetinformationdetailGet(recommendId, new BaseSubscriber<TInfoModel>(mView.context()) {
            @Override
            public void next(TInfoModel model) {
                if (mView == null) {
                    return;
                }
                // A bad errCode shows the server message; a good reply with no informationDetail
                // does nothing.
                if (!SUCCESS.equals(model.errCode)) {
                    mView.showMsg(model.errMsg);
                } else if (model.informationDetail != null) {
                    // A link is preferred: the H5 page opens with infoUrl, and tinyContent is
                    // shown as HTML only when there is no link. With neither, nothing opens.
                    if (!TextUtils.isEmpty(model.informationDetail.infoUrl)) {
                        NavigateManager.startH5PageAct(mView.context(), model.informationDetail.infoTitle, model.informationDetail.infoUrl);
                    } else if (!TextUtils.isEmpty(model.informationDetail.tinyContent)) {
                        NavigateManager.startHtmlAct(mView.context(), new HtmlBean(model.informationDetail.infoTitle, model.informationDetail.tinyContent));
                    }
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

    /** Collects the scheme (isReminder "1": with a reminder reminderTime seconds before departure). */
    @Override
    public void collectLine(String collectName, String collectDesc, lineCollectDetailRes transitMap,
                            String isReminder, String reminderTime, String departureTime, String collectType) {
        // The seven arguments go into PostCollectionLine in the same order they arrive.
        addDisposable(mDataService.collectionCollectlinePost(
                new PostCollectionLine(collectName, collectDesc, transitMap, isReminder, reminderTime, departureTime, collectType),
                new BaseSubscriber<collectLineRes>(mView.context()) {
                    @Override
                    public void next(collectLineRes res) {
                        if (mView == null) {
                            return;
                        }
                        // On success the reply's errMsg is passed to collectSuccess as its data;
                        // on failure it becomes the error shown.
                        if (SUCCESS.equals(res.errCode)) {
                            mView.collectSuccess(res.errMsg);
                        } else {
                            mView.onError(res.errMsg);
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

    /**
     * The next trains of the line at the station toward endStationName: one row each in layArrive
     * ("about N min"); the start and arrival rows then give way to them.
     */
    @Override
    public void getArriveTime(LinearLayout llStartTime, LinearLayout layArriveGroup, LinearLayout llArrivalTime,
                              Context context, String stationName, LinearLayout layArrive, String endStationName, String lineNo) {
        // The request uses the station name only; the line and direction filtering happens on the
        // reply in nextTrains.
        mDataService.runtimeStationruntimeGet(stationName, new BaseObserver<StationRunTimeModelRsp>(mView) {
            @Override
            public void next(StationRunTimeModelRsp rsp) {
                // A bad errCode leaves the rows as they were, without even clearing them.
                if (mView == null || !SUCCESS.equals(rsp.errCode)) {
                    return;
                }
                List<String> minutes = nextTrains(rsp, lineNo, endStationName);
                // Old rows are removed before new ones are added, so an empty result leaves
                // layArrive empty without changing any visibility.
                layArrive.removeAllViews();
                if (minutes.isEmpty()) {
                    return;
                }
                for (String minute : minutes) {
                    // Each arrival becomes its own white TextView, built with the passed context.
                    TextView tv = new TextView(context);
                    tv.setText(minute);
                    tv.setTextColor(context.getResources().getColor(R.color.bg_white));
                    layArrive.addView(tv);
                }
                // Only when there are arrivals does the arrival group show and the start and
                // arrival rows hide.
                layArrive.setVisibility(View.VISIBLE);
                layArriveGroup.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llArrivalTime.setVisibility(View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /** Up to two trains of lineNo that end at a station named like endStationName, as "about N min". */
    static List<String> nextTrains(StationRunTimeModelRsp rsp, String lineNo, String endStationName) {
        // Returns an empty list, never null, when the reply has no stations.
        List<String> minutes = new ArrayList<>();
        if (rsp.stationRunTimeModelList == null) {
            return minutes;
        }
        for (StationRunTimeModelList station : rsp.stationRunTimeModelList) {
            // TextUtils.equals is null-safe, so a null lineNo matches only stations whose lineNo
            // is also null.
            if (station.stationRunTime == null || !TextUtils.equals(station.stationRunTime.lineNo, lineNo)) {
                continue;
            }
            // The up direction is scanned before the down one, so up trains take the two slots
            // first.
            DetailModelList[] directions = {station.stationRunTime.upStationDetail, station.stationRunTime.downStationDetail};
            for (DetailModelList direction : directions) {
                if (direction == null || direction.detailModelList == null) {
                    continue;
                }
                for (DetailModel train : direction.detailModelList) {
                    // Once two entries are collected the loops keep running but add nothing.
                    // Matching is by substring: a train whose endStation contains endStationName
                    // counts, and an empty endStationName matches no train.
                    if (minutes.size() < 2 && !TextUtils.isEmpty(train.endStation) && !TextUtils.isEmpty(endStationName)
                            && train.endStation.contains(endStationName)) {
                        // The time difference is divided by 1000 and then by 60 in integer steps.
                        // Example: 150000 gives 150 and then 2, so "约2分钟". Any result under 1,
                        // including a negative one, is shown as 1.
                        long minute = DateUtils.getTimeCompareNew(station.stationRunTime.currentTime, train.arriveTime) / 1000 / 60;
                        minutes.add("约" + (minute < 1 ? 1 : minute) + "分钟");
                    }
                }
            }
        }
        return minutes;
    }

    /** The line's first and last train and next arrivals at the boarding station. */
    @Override
    public void getlineruninfoGet(String departureTime, TextView tvStartTime, TextView tvEndTime,
                                  TextView tvNearArrivalTime, Busline busline) {
        // The query is keyed by the busline's line number, boarding stop and last station name.
        addDisposable(mDataService.routeGetlineruninfoGet(busline.lineNo, busline.departureStop, busline.lastStName,
                new BaseSubscriber<GetLineRunInfoRes>(mView.context()) {
                    @Override
                    public void next(GetLineRunInfoRes res) {
                        if (mView == null || !SUCCESS.equals(res.errCode)) {
                            return;
                        }
                        Context context = tvStartTime.getContext();
                        tvStartTime.setText(DateUtils.changeTimeHHmm(res.startTime));
                        // When DateUtils.getTimeCompare(startTime, endTime) is negative, the end
                        // time gets the next_day string prefixed.
                        if (DateUtils.getTimeCompare(res.startTime, res.endTime) < 0) {
                            tvEndTime.setText(context.getString(R.string.next_day) + DateUtils.changeTimeHHmm(res.endTime));
                        } else {
                            tvEndTime.setText(DateUtils.changeTimeHHmm(res.endTime));
                        }
                        // The arrivals line is written only if at least one of the two next times
                        // is present, and then both go into the format.
                        if (!TextUtils.isEmpty(res.near1st) || !TextUtils.isEmpty(res.near2nd)) {
                            tvNearArrivalTime.setText(context.getString(R.string.recommend_route_arrival_time,
                                    DateUtils.changeTimeHHmm(res.near1st), DateUtils.changeTimeHHmm(res.near2nd)));
                        }
                        // The screen is told only after a good reply has filled the TextViews.
                        mView.getlineruninfoSuccess();
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                }));
    }
}
