/*
 * Fetches a UserInfoResp through DataService and passes its mobile and name to the attached view.
 * Any errCode other than "9999" sends the response's errMsg to the view's onError instead, and a
 * failed request sends its message there too.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.UserInfoResp;

import javax.inject.Inject;

public class LossQueryPresenter extends LossQueryContract.Presenter {
    private DataService mDataService;

    @Inject
    public LossQueryPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getUserPhoneName() {
        mDataService.receivethingsGetidentityGet(new BaseObserver<UserInfoResp>(mView) {
            @Override
            public void next(UserInfoResp res) {
                // mView may be null when the response arrives; returning here keeps the calls
                // below from dereferencing it.
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getUserPhoneNameRes(res.mobile, res.name);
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
