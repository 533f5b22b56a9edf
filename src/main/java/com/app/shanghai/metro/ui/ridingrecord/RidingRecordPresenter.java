package com.app.shanghai.metro.ui.ridingrecord;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.TravelRecordListRes;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads ride records a page (20) at a time and puts a day header (item type 1, named by the day)
 * before the first record of each day; records are item type 2.
 */
public class RidingRecordPresenter extends RidingRecordContract.Presenter {

    public static final int PAGE_SIZE = 20;

    public DataService mDataService;

    /** The day of the last header given out, so that a next page goes on under it. */
    private String mLastDay;

    @Inject
    public RidingRecordPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getTravelRecordTotal(String recordId, Context context, boolean isRefresh, String clickItem) {
        if (isRefresh) {
            mLastDay = null;
        }
        addDisposable(mDataService.getTravelRecordList(recordId, PAGE_SIZE, clickItem,
                new BaseSubscriber<TravelRecordListRes>(context) {
                    @Override
                    public void next(TravelRecordListRes res) {
                        if (mView == null) {
                            return;
                        }
                        if ("9999".equals(res.errCode)) {
                            mView.showTravelRecordList(withDayHeaders(res.travelRecordList));
                        } else {
                            mView.onError(res.errMsg);
                            mView.showTravelRecordList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            mView.onError(msg);
                            mView.showTravelRecordList(new ArrayList<>());
                        }
                    }
                }));
    }

    /** The records, each day's first one preceded by a header of that day ("yyyy-MM-dd"). */
    List<PinnedHeaderEntity<TravelRecordModel>> withDayHeaders(List<TravelRecordModel> records) {
        List<PinnedHeaderEntity<TravelRecordModel>> rows = new ArrayList<>();
        if (records == null) {
            return rows;
        }
        for (TravelRecordModel record : records) {
            String time = record.inOrOut == 1 ? record.inTime : record.outTime;
            String day = time != null && time.length() >= 10 ? time.substring(0, 10) : "";
            if (!TextUtils.equals(day, mLastDay)) {
                mLastDay = day;
                rows.add(new PinnedHeaderEntity<>(null, 1, day));
            }
            rows.add(new PinnedHeaderEntity<>(record, 2, null));
        }
        return rows;
    }
}
