/*
 * Fetches one line's stations for choosing where to get off and passes them to the view. A
 * non-success code sends the server's errMsg instead, and a failure sends its error message.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.getLineDetailRes;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectDownStationPresenter extends SelectDownStationContract.Presenter {

    private final DataService mDataService;

    @Inject
    public SelectDownStationPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getLineStationList(String lineNo) {
        // The view's context is read when the request starts, so a view must be attached.
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                if (mView == null) {
                    return;
                }
                if ("9999".equals(res.errCode)) {
                    // A success without stations still shows an empty list, so the view gets an
                    // answer.
                    mView.showLineStationList(res.stationList == null ? new ArrayList<>() : res.stationList);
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
}
