/*
 * Signs in with a code sent by SMS: getVerificationCode asks for a code of verifType "3", and
 * onUserLogin sends it, saving the returned auth token before onLoginSuccess runs. getCustomerInfo
 * fetches the profile as a separate request, and startCountDown runs the resend timer. Only
 * errCode "9999" counts as a success; every failure, whether from the server or the transport,
 * goes to onError with the message alone.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.ui.user.CountDown;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import javax.inject.Inject;

public class VerificationLoginPresenter extends VerificationLoginContract.Presenter {

    /** verifType of a sign-in code. */
    static final String VERIF_TYPE_LOGIN = "3";

    private final DataService mDataService;

    @Inject
    public VerificationLoginPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getVerificationCode(String countryCode, String phone) {
        mView.showLoading();
        // The verifType "3" sets a sign-in code apart from registration codes ("1") and
        // password-reset codes ("2").
        addDisposable(mDataService.getMobileVerificationCode(countryCode, VERIF_TYPE_LOGIN, phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            @Override
            public void next(MobileVerifRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getVerificationCodeSuccess();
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

    @Override
    public void startCountDown(int seconds) {
        // The text of each tick goes to showCountDown and the end goes to finishCountDown; the
        // countdown is registered with addDisposable like the requests.
        addDisposable(CountDown.start(seconds, text -> mView.showCountDown(text), () -> mView.finishCountDown()));
    }

    @Override
    public void onUserLogin(String countryCode, String phone, String verifCode) {
        mView.showLoading();
        // This contract has no separate failure callback, so a rejected code is shown through
        // onError, unlike the onLoginFailed of the password login.
        addDisposable(mDataService.userCodeLogin(countryCode, phone, verifCode, new BaseSubscriber<LoginRes>(mView.context()) {
            @Override
            public void next(LoginRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    // The token is saved before the view is told, so it is in place when
                    // onLoginSuccess runs.
                    AppUserInfoUitl.getInstance().saveAuthToken(res.authToken);
                    mView.onLoginSuccess(res);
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

    @Override
    public void getCustomerInfo() {
        // Shows no loading indicator, unlike the other requests here.
        addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            public void next(GetUserInfoRes res) {
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getUserInfoSuccess(res);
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
}
