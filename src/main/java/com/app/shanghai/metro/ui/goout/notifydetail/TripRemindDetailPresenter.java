/*
 * Carries out the reminder detail screen's three requests: load a collected route by id, delete
 * it, or post a modified collection. Each reply checks mView, then passes a "9999" reply to the
 * view's success callback and any other reply's server message to onError. Only the detail load
 * shows and hides a loading indicator.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;

import javax.inject.Inject;

public class TripRemindDetailPresenter extends TripRemindDetailContract.Presenter {

    private static final String SUCCESS = "9999";
    private final DataService mDataService;

    @Inject
    public TripRemindDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getTripRemindDetailInfo(String lineCollectId) {
        // Loading is shown before the request, and hideLoading runs on both the reply path and the
        // error path, so the indicator is cleared either way while a view is attached.
        mView.showLoading();
        mDataService.collectionLinecollectdetailGet(lineCollectId, new BaseObserver<lineCollectDetailRes>(mView) {
            @Override
            public void next(lineCollectDetailRes res) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (SUCCESS.equals(res.errCode)) {
                    mView.setListViewData(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

    /** Cancelling a reminder removes the collected route ("02", the type it was saved and listed with) it belongs to. */
    @Override
    public void cancelRemindTime(String lineCollectId) {
        // Runs through a BaseSubscriber on the view's context and is registered with
        // addDisposable. No onError is overridden here, so BaseSubscriber handles request
        // failures.
        addDisposable(mDataService.deleteCollection("", lineCollectId, "02", new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void next(collectStationRes res) {
                if (mView == null) {
                    return;
                }
                if (SUCCESS.equals(res.errCode)) {
                    // Passes the whole response to the view, not the id.
                    mView.cancelRemindTimeSuccess(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }
        }));
    }

    @Override
    public void changeRemindTime(CollectModReq req) {
        // Unlike the cancel, this call goes through a BaseObserver on the view, so request errors
        // also reach the view's onError below.
        mDataService.collectionModcollectionPost(req, new BaseObserver<collectStationRes>(mView) {
            @Override
            public void next(collectStationRes res) {
                if (mView == null) {
                    return;
                }
                if (SUCCESS.equals(res.errCode)) {
                    mView.changeRemindTimeSuccess(res);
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
        });
    }
}
