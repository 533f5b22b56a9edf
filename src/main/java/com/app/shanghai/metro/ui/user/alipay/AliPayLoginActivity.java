/*
 * Runs an Alipay quick-login screen as a chain of presenter callbacks. Tapping the login view asks
 * the presenter for a sign. getAliPayQuickSignSuccess then hands the presenter an AuthTask bound
 * to this activity, and aliPayQuickLoginSuccess sends the stored delivery token to userQuickLogin.
 * userLoginSuccess finishes by either completing the login or sending the user to phone binding.
 * Each step is started only by the previous step's callback, so the calls must come in that order.
 */
package com.app.shanghai.metro.ui.user.alipay;

import android.text.TextUtils;

import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.mpaas.mas.adapter.api.MPDiagnose;
import com.mpaas.mas.adapter.api.MPLogger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AliPayLoginActivity extends BaseActivity implements AliPayLoginContract.View {

    @Inject
    public AliPayLoginPresenter mPresenter;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_alipay_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setActionBar() {

    }

    @OnClick(R.id.tvLogin)
    public void onViewClicked() {
        // mNetStatus comes from BaseActivity; when it is false only a toast is shown and no
        // request is started.
        if (mNetStatus) {
            mPresenter.getAliPayQuickLoginSign();
        } else {
            showToast(getString(R.string.network_error));
        }
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The AuthTask is built with this activity as its context, so it has to be created here on
        // the view side and passed down rather than made by the presenter.
        AuthTask authTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(authTask);
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // This callback carries no arguments, so the token reaches userQuickLogin only through the
        // AppUserInfoUitl singleton.
        mPresenter.userQuickLogin(AppUserInfoUitl.getInstance().getDeliveryToken());
    }

    @Override
    public void userLoginSuccess(QuickLoginRes res) {
        // Code "1" is a full login: broadcast LoginSuccess, flag isQuickLogin, store the auth
        // token, then report the mobile to MPLogger. Code "2" opens phone binding with the
        // returned loginKey. Any other code does nothing and leaves the screen open.
        if (TextUtils.equals("1", res.loginResultCode)) {
            showToast(String.format(getString(R.string.success), getString(R.string.login)));
            EventBus.getDefault().post(new EventManager.LoginSuccess(true));
            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "1");
            AppUserInfoUitl.getInstance().saveAuthToken(res.authToken);
            MPLogger.setUserId(AppUserInfoUitl.getInstance().getMobile());
            MPLogger.reportUserLogin(AppUserInfoUitl.getInstance().getMobile());
            // The diagnose channel is opened only when a mobile number is known.
            if (!TextUtils.isEmpty(AppUserInfoUitl.getInstance().getMobile())) {
                MPDiagnose.initSyncChannel(this);
            }
            finish();
        } else if (TextUtils.equals("2", res.loginResultCode)) {
            NavigateManager.startBindPhoneAct(this, res.loginKey);
            finish();
        }
    }
}
