/*
 * Reads and writes the push configuration through DataService. getPushConfig passes the whole
 * response to the view without a loading indicator. updatePushConfig shows one, hides it on either
 * outcome, and on success returns the submitted values. In both, errCode "9999" is the success
 * test, and any other code shows errMsg.
 */
package com.app.shanghai.metro.ui.mine.push;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getPushConfigRes;

import javax.inject.Inject;

public class PushSettingPresenter extends PushSettingContract.Presenter {

    private final DataService mDataService;

    @Inject
    public PushSettingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getPushConfig() {
        addDisposable(mDataService.getPushConfig(new BaseSubscriber<getPushConfigRes>(mView.context()) {
            @Override
            public void next(getPushConfigRes res) {
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showPushConfig(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    @Override
    public void updatePushConfig(final String pushAllowed, final String pushNoDisturb, final String pushStartTime, final String pushEndTime) {
        mView.showLoading();
        // The four strings are sent in the order received, with no validation here.
        addDisposable(mDataService.updatePushConfig(pushAllowed, pushNoDisturb, pushStartTime, pushEndTime, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void next(commonRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    // The view learns the new state from these arguments; nothing is fetched again
                    // after saving.
                    mView.updatePushConfigSuccess(pushAllowed, pushNoDisturb, pushStartTime, pushEndTime);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }
}
