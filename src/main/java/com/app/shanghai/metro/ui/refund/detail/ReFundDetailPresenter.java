/*
 * Asks DataService for the refund applications of one type and sends the answer to exactly one of
 * three view calls: onError, showEmpty or showRefundQuery.
 */
package com.app.shanghai.metro.ui.refund.detail;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.RefundQueryRes;

import javax.inject.Inject;

public class ReFundDetailPresenter extends ReFundDetailContract.Presenter {
    private DataService mDataService;

    @Inject
    public ReFundDetailPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /** No application (or none of the kind) shows the empty page. */
    @Override
    public void refundquery(String refundType) {
        mDataService.metropayRefundqueryGet(refundType, new BaseObserver<RefundQueryRes>(mView) {
            @Override
            public void next(RefundQueryRes res) {
                // The view may have detached while the request ran; in that case the answer is
                // dropped.
                if (mView == null) {
                    return;
                }
                // The error code is checked before the list, so a failing answer that still
                // carries applications goes to onError, not to the list.
                if (!TextUtils.equals("9999", res.errCode)) {
                    mView.onError(res.errMsg);
                } else if (res.refundApplyList == null || res.refundApplyList.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showRefundQuery(res);
                }
            }
        });
    }
}
