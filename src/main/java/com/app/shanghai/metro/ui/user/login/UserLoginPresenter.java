/*
 * Runs each sign-in and the profile fetch as a DataService call whose subscriber is registered
 * with addDisposable, and reports the outcome to mView. Every response carrying an errCode counts
 * as a success only when that code is "9999"; other codes and transport errors go to onLoginFailed
 * or onError. WeChat, Alipay and UnionPay codes all go through quickLogin and differ only in the
 * type string. The two Alipay steps share mAlipaySign: getAliPayQuickLoginSign sets it and
 * aliPayQuickLogin reads it, so the second call must follow a successful first.
 */
package com.app.shanghai.metro.ui.user.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class UserLoginPresenter extends UserLoginContract.Presenter {

    private final DataService mDataService;
    /**
     * Null until getAliPayQuickLoginSign succeeds; a failed fetch leaves the previous value in
     * place.
     */
    private String mAlipaySign;

    @Inject
    public UserLoginPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void onUserLogin(String countryCode, String mobile, String password) {
        // Both callbacks hide the loading indicator first, so it is cleared on success, on a
        // server failure and on a transport error alike.
        mView.showLoading();
        addDisposable(mDataService.userLogin(countryCode, mobile, password, new BaseSubscriber<LoginRes>(mView.context()) {
            @Override
            public void next(LoginRes loginRes) {
                mView.hideLoading();
                if (TextUtils.equals("9999", loginRes.errCode)) {
                    // The token is stored before the view is told, so it is already saved when
                    // onLoginSuccess runs.
                    AppUserInfoUitl.getInstance().saveAuthToken(loginRes.authToken);
                    mView.onLoginSuccess(loginRes);
                } else {
                    mView.onLoginFailed(loginRes.errCode, loginRes.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onLoginFailed(code, msg);
            }
        }));
    }

    @Override
    public void getCustomerInfo() {
        // Shows no loading indicator, and a failure reaches the view as onError with the message
        // only, without the code.
        addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            public void next(GetUserInfoRes getUserInfoRes) {
                if (TextUtils.equals("9999", getUserInfoRes.errCode)) {
                    mView.getUserInfoSuccess(getUserInfoRes);
                } else {
                    mView.onError(getUserInfoRes.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    /** WeChat is there when its package is installed. */
    @Override
    public boolean isWeixinAvilible(Context context) {
        // Flags 0 asks for no extra package details, because only the package names are compared.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void wechatLogin(String code) {
        quickLogin(new QuickLoginReq("wechat", code));
    }

    @Override
    public void getAliPayQuickLoginSign(Context context) {
        // The subscriber is built with the context passed in, not with mView.context().
        addDisposable(mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(context) {
            @Override
            public void next(AlipayQuickLoginSignRes res) {
                if (!TextUtils.equals("9999", res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                mAlipaySign = res.sign;
                mView.getAliPayQuickSignSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    /** Alipay's app signs in with the sign; a success ("9000", "200") hands back the auth code. */
    @Override
    public void aliPayQuickLogin(AuthTask authTask) {
        // A plain DisposableSubscriber, so failures arrive as a Throwable and are reported through
        // its message.
        addDisposable(mDataService.alipayQuickLogin(authTask, mAlipaySign, new DisposableSubscriber<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> result) {
                AuthResult authResult = new AuthResult(result, true);
                // Both values must match: a status of "9000" paired with any result code other
                // than "200" is reported as a failure showing the memo.
                if (TextUtils.equals(authResult.getResultStatus(), "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The Alipay auth code is stored with saveDeliveryToken before the view hears
                    // of the success.
                    AppUserInfoUitl.getInstance().saveDeliveryToken(authResult.getAuthCode());
                    mView.aliPayQuickLoginSuccess();
                } else if (mView != null) {
                    mView.onError(authResult.getMemo());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void userQuickLogin(String authCode) {
        quickLogin(new QuickLoginReq("alipay", authCode));
    }

    @Override
    public void unionPayLogin(String authCode) {
        quickLogin(new QuickLoginReq("unionpay", authCode));
    }

    /**
     * Shared by the WeChat, Alipay and UnionPay entry points; req is final so that the success
     * callback can hand the same request back to the view.
     */
    private void quickLogin(final QuickLoginReq req) {
        mView.showLoading();
        addDisposable(mDataService.userQuickLogin(req, new BaseSubscriber<QuickLoginRes>(mView.context()) {
            @Override
            public void next(QuickLoginRes quickLoginRes) {
                mView.hideLoading();
                if (TextUtils.equals("9999", quickLoginRes.errCode)) {
                    mView.quickLoginSuccess(quickLoginRes, req);
                } else {
                    mView.onLoginFailed(quickLoginRes.errCode, quickLoginRes.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onLoginFailed(code, msg);
            }
        }));
    }
}
