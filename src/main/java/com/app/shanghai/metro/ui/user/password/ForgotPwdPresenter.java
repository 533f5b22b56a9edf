/*
 * Resets a password in two server calls: getVerificationCode asks for a code of verifType "2", and
 * submitNewPwd sends the phone, the new password and that code. startCountDown drives the view's
 * resend timer through CountDown. Each server call shows the loading indicator and hides it in
 * both callbacks, and only errCode "9999" counts as a success; other codes and transport errors go
 * to onError with the message.
 */
package com.app.shanghai.metro.ui.user.password;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ForgetpwdRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.ui.user.CountDown;

import javax.inject.Inject;

public class ForgotPwdPresenter extends ForgotPwdContract.Presenter {

    /** verifType of a code that resets the password. */
    static final String VERIF_TYPE_FORGOT = "2";

    private final DataService mDataService;

    @Inject
    public ForgotPwdPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getVerificationCode(String countryCode, String phone) {
        mView.showLoading();
        addDisposable(mDataService.getMobileVerificationCode(countryCode, VERIF_TYPE_FORGOT, phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            @Override
            public void next(MobileVerifRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getVerificationCodeSuccess();
                } else {
                    // Server-side failures show errMsg only; errCode is not passed on.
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
    public void submitNewPwd(String countryCode, final String phone, String password, String verifCode) {
        mView.showLoading();
        addDisposable(mDataService.userForgetPwd(countryCode, phone, password, verifCode, new BaseSubscriber<ForgetpwdRes>(mView.context()) {
            @Override
            public void next(ForgetpwdRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.setPwdSuccess(phone);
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
