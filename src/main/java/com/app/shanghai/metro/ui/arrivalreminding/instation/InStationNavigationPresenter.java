/*
 * Two independent requests feed the in-station screen: the line's station list, and the element
 * layout of one station. For the layout, one hall record is picked and its hall position, entries
 * and left and right facilities are passed to the view in that order. A non-success or empty
 * answer shows nothing.
 */
package com.app.shanghai.metro.ui.arrivalreminding.instation;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BlueToothElementRsp;
import com.app.shanghai.metro.output.getLineDetailRes;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The stations of the line, then the hall layout of one station in the direction travelled
 * (the entry of that direction, else the first).
 */
public class InStationNavigationPresenter extends InStationNavigationContract.Presenter {

    private static final String SUCCESS = "9999";

    public DataService mDataService;

    @Inject
    public InStationNavigationPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getLineStationList(String lineNo) {
        // Requires an attached view, since its context is read when the request starts.
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                // A non-success answer is ignored here rather than reported.
                if (mView != null && SUCCESS.equals(res.errCode)) {
                    mView.showLineStationList(res.stationList == null ? new ArrayList<>() : res.stationList);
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

    @Override
    public void queryDetail(String stationId, int upOrDown) {
        mDataService.bluetoothGetstationelementbystationidGet(stationId, new BaseObserver<BlueToothElementRsp>(mView) {
            @Override
            public void next(BlueToothElementRsp rsp) {
                if (mView == null || !SUCCESS.equals(rsp.errCode) || rsp.data == null || rsp.data.isEmpty()) {
                    return;
                }
                // The first record is the fallback. The loop replaces it with every record whose
                // upordown text equals the number, so the last match wins: for upOrDown 2 and
                // records "1", "2", "2", the third is used.
                BlueToothElementRsp.DataBean hall = rsp.data.get(0);
                for (BlueToothElementRsp.DataBean bean : rsp.data) {
                    if (String.valueOf(upOrDown).equals(bean.upordown)) {
                        hall = bean;
                    }
                }
                mView.showStationHallPosition(hall.stationHall);
                mView.showEnterInfo(hall.lefts, hall.middles, hall.rights);
                mView.showFacility(hall.leftelements, hall.rightelements);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
