/*
 * Sends the old and new password in one request and reports success or the error text to
 * ModifyPwdContract.View. A loading indicator is shown first, and each outcome hides it.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {

    private final DataService mDataService;

    @Inject
    public ModifyPwdPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void modifyPassWord(String oldPassword, String newPassword) {
        mView.showLoading();
        // Both passwords go to DataService as given; their content is not checked here.
        addDisposable(mDataService.userModifyPwd(oldPassword, newPassword, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void next(commonRes res) {
                mView.hideLoading();
                // Only errCode "9999" counts as success; any other code, null included, shows
                // errMsg.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.onModifySuccess();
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
