/*
 * Both calls go to DataService with a BaseObserver and follow one rule: a "9999" code passes the
 * result to the view, and any other code or a failed request shows an error message instead.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.billdetail;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.UserFlowDetailResq;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

/**
 * Loads one wallet bill's detail, and the customer service page address.
 */
public class BillDetailPresenter extends BillDetailContract.Presenter {

    private DataService mDataService;

    @Inject
    public BillDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void initBillDetail(String flowId) {
        // The flow id picks the bill; the whole response, not just some of its fields, goes to
        // showBillDetail.
        mDataService.metropayGetuserassetsflowdetailPost(flowId, new BaseObserver<UserFlowDetailResq>(mView) {
            @Override
            public void next(UserFlowDetailResq resq) {
                if (StringUtils.equals(resq.errCode, "9999")) {
                    mView.showBillDetail(resq);
                } else {
                    // With any other code, errMsg is shown and the detail screen gets no data.
                    mView.onError(resq.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void getKeFuUrl() {
        // The address is fetched again on each call, not kept.
        mDataService.systemconfigkefuGeturlGet(new BaseObserver<getUrlRes>(mView) {
            @Override
            public void next(getUrlRes res) {
                if (StringUtils.equals(res.errCode, "9999")) {
                    // Only the url field is passed on, for the view to open.
                    mView.toKefu(res.url);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }
}
