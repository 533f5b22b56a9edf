/*
 * Drives phone binding for a quick-login account. getVerificationCode requests a code of the
 * binding type, and startCountDown ticks the resend wait into the view. The two bind methods build
 * the same PostBindPhone request but send it to the check endpoint or the confirm endpoint,
 * sharing one handler that shows loading and the result. Every request and the countdown go
 * through addDisposable, and replies count as success only with errCode "9999".
 */
package com.app.shanghai.metro.ui.user.bind;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.PostBindPhone;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.ui.user.CountDown;

import javax.inject.Inject;

import io.reactivex.Observable;

public class BingPhonePresenter extends BindPhoneContract.Presenter {

    /** verifType of a code that binds a phone. */
    static final String VERIF_TYPE_BIND = "4";

    private final DataService mDataService;

    @Inject
    public BingPhonePresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getVerificationCode(String countryCode, String phone) {
        // Sent with verifType "4" (VERIF_TYPE_BIND); the country code and phone go in as given.
        addDisposable(mDataService.getMobileVerificationCode(countryCode, VERIF_TYPE_BIND, phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            @Override
            public void next(MobileVerifRes res) {
                // On success, errMsg carries the message handed to the view.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getVerificationCodeSuccess(res.errMsg);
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
    public void startCountDown(int seconds) {
        // For example, seconds 3 shows "3s", "2s" and "1s" a second apart and then calls
        // finishCountDown; the subscription is registered with addDisposable like the requests.
        addDisposable(CountDown.start(seconds, text -> mView.showCountDown(text), () -> mView.finishCountDown()));
    }

    /** First binding: the server checks the phone against the quick-login account. */
    @Override
    public void submitBindPhone(String countryCode, String loginKey, String loginSource, String mobile, String verifCode, String deliveryToken) {
        // Uses the same request body as commitBindPhone; only the endpoint differs.
        bind(mDataService.userQuickLoginBindCheck(new PostBindPhone(loginKey, loginSource, countryCode, mobile, verifCode)));
    }

    /** Binding confirmed after the risk check (ConFirmSuccess). */
    @Override
    public void commitBindPhone(String countryCode, String loginKey, String loginSource, String mobile, String verifCode, String deliveryToken) {
        bind(mDataService.userQuickLoginBindNew(new PostBindPhone(loginKey, loginSource, countryCode, mobile, verifCode)));
    }

    /**
     * Shared by both bind steps: loading is shown before subscribing and hidden in both next and
     * onError.
     */
    private void bind(Observable<QuickLoginBindRes> request) {
        mView.showLoading();
        addDisposable(request.subscribeWith(new BaseSubscriber<QuickLoginBindRes>(mView.context()) {
            @Override
            public void next(QuickLoginBindRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.quickLoginBindSuccess(res);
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
        addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            public void next(GetUserInfoRes res) {
                // Any errCode other than "9999" shows errMsg instead of the user info.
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
