/*
 * Backs the settings screen with two requests: the app version check and the server logout. The
 * version check uses RxJava's DisposableSubscriber directly, so failures arrive as a Throwable and
 * onComplete must be overridden; logout uses BaseSubscriber. Each request shows the loading
 * indicator first and is handed to addDisposable.
 */
package com.app.shanghai.metro.ui.mine.setting;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.LogoutRes;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class SettingPresenter extends SettingContract.Presenter {

    /** resultStatus of an upgrade answer that offers a newer version (201: up to date). */
    static final int NEWER_VERSION = 202;

    private final DataService mDataService;

    @Inject
    public SettingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void checkAppVersion() {
        mView.showLoading();
        addDisposable(mDataService.checkAppVersion(new DisposableSubscriber<ClientUpgradeRes>() {
            @Override
            public void onNext(ClientUpgradeRes res) {
                mView.hideLoading();
                // For example, status 202 calls hasNewVersion with the whole answer, while 201 or
                // any other status shows the latest_version string.
                if (res.resultStatus == NEWER_VERSION) {
                    mView.hasNewVersion(res);
                } else {
                    mView.showMsg(mView.context().getString(R.string.latest_version));
                }
            }

            @Override
            public void onError(Throwable t) {
                // The view is touched only while mView is non-null.
                if (mView != null) {
                    mView.hideLoading();
                    // t.getMessage() may be null, and that null is passed on unchanged.
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /** The server session ends first; the local sign-out follows even when the server refuses. */
    @Override
    public void userLogonOut() {
        mView.showLoading();
        addDisposable(mDataService.userLogout(new BaseSubscriber<LogoutRes>(mView.context()) {
            @Override
            public void next(LogoutRes res) {
                mView.hideLoading();
                // No LogoutRes field is read, so any reply counts as done.
                mView.userLogonOutSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.userLogonOutSuccess();
            }
        }));
    }
}
