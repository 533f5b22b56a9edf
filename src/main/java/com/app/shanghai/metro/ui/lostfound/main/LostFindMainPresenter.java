/*
 * Requests one page of lost-item reports and hands the apply list to the view. Page number and
 * size are passed through as strings. The view goes to BaseObserver only on a refresh, so paging
 * calls give it null there. A "9999" code shows the list, while other codes and failures reach
 * onError if the view is still attached.
 */
package com.app.shanghai.metro.ui.lostfound.main;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.categoryResp;

import javax.inject.Inject;

public class LostFindMainPresenter extends LostFindMainContact.Presenter {
    private DataService mDataService;

    @Inject
    public LostFindMainPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /** A refresh shows the loading indicator; loading more pages runs quietly. */
    @Override
    public void getAllApply(String pageNo, String pageSize, boolean isRefresh) {
        mDataService.receivethingsGetallapplyPost(pageNo, pageSize, new BaseObserver<categoryResp>(isRefresh ? mView : null) {
            @Override
            public void next(categoryResp res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    // Only res.applyList is shown; endfinishRefresh is not called from this
                    // presenter.
                    mView.showApply(res.applyList);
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
