/*
 * Submits the account-closing application with the given reason and reports the outcome to
 * UnSubscribeEnsureContract.View. The loading indicator is shown before the request and hidden on
 * both the reply path and the failure path.
 */
package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

public class UnSubscribeEnsurePresenter extends UnSubscribeEnsureContract.Presenter {

    private final DataService mDataService;

    @Inject
    public UnSubscribeEnsurePresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void commitLogoutApply(String reason) {
        mView.showLoading();
        addDisposable(mDataService.logoutApply(reason, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void next(commonRes res) {
                mView.hideLoading();
                // Only errCode "9999" calls onCommitSuccess; any other value, null included, shows
                // errMsg.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.onCommitSuccess();
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The failure code is dropped, so only msg reaches the view.
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }
}
