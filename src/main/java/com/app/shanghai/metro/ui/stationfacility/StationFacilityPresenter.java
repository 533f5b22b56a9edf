/*
 * Loads a station's base info by name from DataService and hands it to the facility view. initData
 * and getMask both run the same request, so either call delivers the whole StationBaseRes.
 */
package com.app.shanghai.metro.ui.stationfacility;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.StationBaseRes;

import javax.inject.Inject;

public class StationFacilityPresenter extends StationFacilityContact.Presenter {

    private final DataService mDataService;

    @Inject
    public StationFacilityPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void initData(String stationName) {
        loadBase(stationName);
    }

    @Override
    public void getMask(String stationName) {
        loadBase(stationName);
    }

    private void loadBase(String stationName) {
        mDataService.stationGetstationbaseGet(stationName, new BaseObserver<StationBaseRes>(mView) {
            @Override
            public void next(StationBaseRes res) {
                // A code other than "9999" reports errMsg and shows nothing.
                if (mView != null && !"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // Checked again because the first test lets a null mView fall through on success.
                if (mView != null) {
                    mView.showStationFacilityInfo(res);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed request only reports the message; the view keeps what it showed.
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
