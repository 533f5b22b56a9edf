/*
 * Loads a station's base info for the toilet screen. initData uses the station's name, or its
 * number when the name is missing, as the lookup key; the reply goes to the view when errCode is
 * "9999", and otherwise its errMsg is shown.
 */
package com.app.shanghai.metro.ui.toilet;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;

import javax.inject.Inject;

public class ToiletInfoPresenter extends ToiletInfoContact.Presenter {

    private final DataService mDataService;

    @Inject
    public ToiletInfoPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** Asks for the station's base info by its name (its number when it has no name). */
    @Override
    public void initData(Station station) {
        // A null station sends no request and leaves the view untouched.
        if (station == null) {
            return;
        }
        // A null or empty stName falls back to stNo as the key.
        String key = station.stName == null || station.stName.isEmpty() ? station.stNo : station.stName;
        mDataService.stationGetstationbaseGet(key, new BaseObserver<StationBaseRes>(mView) {
            @Override
            public void next(StationBaseRes res) {
                // "9999" marks success; any other errCode, null included, shows errMsg instead of
                // the data.
                if (mView != null && !"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                if (mView != null) {
                    mView.showToiletInfoInfo(res);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message reaches the view; the error code is dropped.
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
