/*
 * Loads one line's stations and notices for the details screen. getLineStationList starts two
 * independent requests, so their results may arrive in either order. The station list is regrouped
 * by group into main stations, each carrying the forked stations that follow it. Each callback
 * checks mView first because the view may detach before an answer arrives. Station failures reach
 * the view, while notice failures are dropped.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.getLineDetailRes;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LineDetailsPresenter extends LineDetailsContract.Presenter {

    private final DataService mDataService;

    @Inject
    public LineDetailsPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** The line's stations, then its notices. */
    @Override
    public void getLineStationList(String lineNo) {
        // mView.context() is read when the request is made, so the view must be attached at that
        // point.
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                if (mView == null) {
                    return;
                }
                // Any code other than "9999" shows the response's errMsg instead of the stations.
                if ("9999".equals(res.errCode)) {
                    mView.showLineStationList(group(res.stationList));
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
        // This request is not registered with addDisposable. A notice list with a non-"9999" code
        // is ignored without a message.
        mDataService.noticeGetnoticebylinenoGet(lineNo, new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void next(GetNoticesRes res) {
                if (mView != null && "9999".equals(res.errCode)) {
                    mView.showLineNoticeList(res.noticeList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * Rows of the main line in order; a station marked as forked ("1") belongs to the branch of
     * the main station before it.
     */
    static ArrayList<LineStationBean> group(List<Station> stations) {
        ArrayList<LineStationBean> rows = new ArrayList<>();
        // A null station list gives an empty list, not null.
        if (stations == null) {
            return rows;
        }
        for (Station station : stations) {
            // For example, A, B (forked "1"), C (forked "1"), D gives the rows [A with branches B,
            // C] and [D]. A forked first station has no main station before it, so it becomes its
            // own row.
            if (TextUtils.equals("1", station.isForked) && !rows.isEmpty()) {
                rows.get(rows.size() - 1).branchStations.add(station);
            } else {
                rows.add(new LineStationBean(station));
            }
        }
        return rows;
    }
}
