/*
 * Runs Alipay sign-in as three calls the screen makes in order. getAliPayQuickLoginSign fetches
 * and keeps a sign; aliPayQuickLogin passes that sign with the AuthTask to Alipay and saves the
 * returned auth code as the delivery token; userQuickLogin sends an auth code to the server's
 * quick login under source "alipay". Each step reports success to the view so the next can start,
 * and server replies count as success only with errCode "9999".
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class AliPayLoginPresenter extends AliPayLoginContract.Presenter {

    private final DataService mDataService;
    /**
     * Set only by a successful getAliPayQuickLoginSign; aliPayQuickLogin sends whatever it holds,
     * so it must run after that success.
     */
    private String mSign;

    @Inject
    public AliPayLoginPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getAliPayQuickLoginSign() {
        // mView.context() is read at once, so this must be called while a view is attached.
        addDisposable(mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
            @Override
            public void next(AlipayQuickLoginSignRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // Stored before the view is told, so aliPayQuickLogin can use it as soon as the
                // view reacts.
                mSign = res.sign;
                mView.getAliPayQuickSignSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    /** Alipay's answer "9000" with result code "200" carries the auth code, kept as the delivery token. */
    @Override
    public void aliPayQuickLogin(AuthTask authTask) {
        addDisposable(mDataService.alipayQuickLogin(authTask, mSign, new DisposableSubscriber<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> result) {
                AuthResult authResult = new AuthResult(result, true);
                // Both the overall status "9000" and the result code "200" must match; any other
                // pair shows Alipay's memo as an error.
                if (TextUtils.equals(authResult.getResultStatus(), "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")) {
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

            // Nothing to do on completion; all handling happens in onNext and onError.
            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void userQuickLogin(String authCode) {
        // Sends the given auth code with the login source "alipay".
        addDisposable(mDataService.userQuickLogin(new QuickLoginReq("alipay", authCode), new BaseSubscriber<QuickLoginRes>(mView.context()) {
            @Override
            public void next(QuickLoginRes res) {
                // Any errCode other than "9999" shows errMsg and skips the success callback.
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                mView.userLoginSuccess(res);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }
}
