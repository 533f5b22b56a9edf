/*
 * A settings hub that shows the app version, the cache size and the tgIsArrive toggle. It routes
 * each row click to another screen, a confirm dialog or a presenter call. Rows that need an
 * account check login first and otherwise open a dialog with a listener. The presenter answers
 * through hasNewVersion, which shows the update service's upgrade dialog, and through
 * userLogonOutSuccess, which clears the session, posts a login event and closes the screen. Cache
 * cleanup results arrive as a CleanCacheEvent on the main thread.
 */
package com.app.shanghai.metro.ui.mine.setting;

import abc.settings.AlertStyle;
import abc.settings.ArriveToggleListener;
import abc.settings.ClearCacheConfirmListener;
import abc.settings.LogoutConfirmListener;
import abc.settings.ModifyPwdLoginListener;
import abc.settings.NegativeUpdateListener;
import abc.settings.PositiveUpdateListener;
import abc.settings.PushLoginConfirmListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.DataCleanManager;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements SettingContract.View {


    @Inject
    public SettingPresenter mPresenter;
    @BindView(R.id.tvUpdateVersion)
    public TextView mTvUpdateVersion;
    @BindView(R.id.tvClearCache)
    public TextView mTvClearCache;
    @BindView(R.id.tvLogonOut)
    public TextView mTvLogonOut;
    @BindView(R.id.tgIsArrive)
    public ToggleButton tgIsArrive;
    @BindView(R.id.layPaySet)
    public LinearLayout layPaySet;
    @BindView(R.id.layAccountManagement)
    public LinearLayout layAccountManagement;
    @BindView(R.id.modifyLayout)
    public LinearLayout mModifyLayout;

    @Override
    public void onError(String msg) {

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // When logged out, logout, pay settings and account management are hidden. When logged in,
        // logout and account management are shown, but the pay row is left as the layout sets it.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            String isQuickLogin = SharedPrefUtils.getSpInstance().getProp(this, "isQuickLogin");
            // The modify row shows only when isQuickLogin is stored as exactly "0"; a missing
            // value hides it.
            if(TextUtils.equals("0",isQuickLogin)){
                mModifyLayout.setVisibility(View.VISIBLE);
            }else {
                mModifyLayout.setVisibility(View.GONE);
            }

            mTvLogonOut.setVisibility(View.VISIBLE);
            layAccountManagement.setVisibility(View.VISIBLE);
        } else {
            mTvLogonOut.setVisibility(View.GONE);
            layPaySet.setVisibility(View.GONE);
            layAccountManagement.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mTvUpdateVersion.setText(String.format(getString(R.string.app_version), AppInfoUtils.getVersionName(this)));
        mTvClearCache.setText(DataCleanManager.getCacheSize(getApplicationContext()));
        // The toggle defaults to on when nothing is stored. Its listener is set after setChecked,
        // so loading the stored value triggers nothing.
        boolean arrive = SharePreferenceUtils.getBoolean("tgIsArrive", true);
        tgIsArrive.setChecked(arrive);
        tgIsArrive.setOnCheckedChangeListener(ArriveToggleListener.INSTANCE);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.setting));

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImage(EventManager.CleanCacheEvent event) {
        // Recomputes the size from storage after a cleanup instead of using a value from the
        // event, then shows the event's message.
        mTvClearCache.setText(DataCleanManager.getCacheSize(getApplicationContext()));
        ToastUtils.showToast(event.cacheInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so each analytics start is paired with an
        // end.
        MobclickAgent.onPageEnd("setting");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("setting");
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.tvModifyPwd, R.id.tvPushSetting, R.id.tvLanguage, R.id.tvUpdateVersion, R.id.tvClearCache, R.id.tvLogonOut, R.id.tvPaySet, R.id.tvOtherPaySet, R.id.tvInterfacedisplay, R.id.tvAccountManagement, R.id.layAccountManagement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLanguage:
                NavigateManager.startLanguageAct(SettingActivity.this);
                break;
            case R.id.tvUpdateVersion:
                mPresenter.checkAppVersion();
                break;
            case R.id.tvClearCache:
                new MessageDialog(SettingActivity.this, getString(R.string.notice), getString(R.string.clean_cache), true, new ClearCacheConfirmListener(SettingActivity.this)).show();
                break;
            case R.id.tvLogonOut:
                new MessageDialog(SettingActivity.this, getString(R.string.notice), getString(R.string.user_login_out), true, new LogoutConfirmListener(SettingActivity.this)).show();
                break;
            case R.id.tvPaySet:
                // 跳转支付设置界面
                NavigateManager.startPaySet(SettingActivity.this);
                break;
            case R.id.tvModifyPwd:
                // When not logged in, a dialog offers login through ModifyPwdLoginListener instead
                // of opening the screen.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startModifyPwdAct(SettingActivity.this);
                } else {
                    new MessageDialog(SettingActivity.this, getString(R.string.notice), getString(R.string.un_login_notice), true, new ModifyPwdLoginListener(SettingActivity.this)).show();
                }
                break;
            case R.id.tvPushSetting:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startPushSettingAct(SettingActivity.this);
                } else {
                    new MessageDialog(SettingActivity.this, getString(R.string.notice), getString(R.string.un_login_notice), true, new PushLoginConfirmListener(SettingActivity.this)).show();
                }
                break;
            case R.id.tvOtherPaySet:
                // 跳转其他支付方式设置页面
                NavigateManager.startPaySetOther(SettingActivity.this);
                break;
            case R.id.tvInterfacedisplay:
                // 跳转界面显示设置
                NavigateManager.startInterfaceAct(SettingActivity.this);
                break;
            // Both the text and the layout around it are bound, so a tap on either opens account
            // management.
            case R.id.tvAccountManagement:
            case R.id.layAccountManagement:
                // 跳转账号管理界面
                NavigateManager.startAccountManagmentAct(SettingActivity.this);
                break;

        }
    }


    public static final int ZERO = 0;

    @Override
    public void hasNewVersion(ClientUpgradeRes res) {
        try {
            // Any exception in this block, such as a missing service, ends the method with no
            // dialog and no link record.
            UpdateServices service = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
            Drawable icon = this.getResources().getDrawable(R.drawable.ic_app_logo);
            String title = this.getString(R.string.new_version_notify);
            String guideMemo = res.guideMemo;//guide_memo 升级描述

            if (TextUtils.isEmpty(guideMemo)) {
                guideMemo = "";
            } else {
                // The regex matches a literal backslash followed by n. Example: a memo sent as the
                // four characters a, \, n, b becomes two lines. A null or empty memo becomes an
                // empty body.
                guideMemo = guideMemo.replaceAll("\\\\n", "\n");
            }
            String content = guideMemo;
            String positiveButton = this.getString(R.string.receive_update);
            // Label for the second button, which is paired with NegativeUpdateListener.
            String positiveStr = this.getString(R.string.donot_update);
            AlertStyle style = AlertStyle.DEFAULT_STYLE;
            // The dialog is not forced; params records that it was opened from this check.
            boolean isForce = false;
            Bundle params = new Bundle();
            params.putString("upgrade_dialog_from_where", "upgrade_from_about_check");
            service.alert(this,
                    icon,
                    title,
                    content,
                    positiveButton,
                    new PositiveUpdateListener(res, service),
                    positiveStr,
                    new NegativeUpdateListener(service),
                    style,
                    isForce,
                    params);

            // The link record is ended and committed only after alert returns without throwing.
            MainLinkRecorder.getInstance().endLinkRecordPhase("CHECK_UPDATE", "checkUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("CHECK_UPDATE");
        } catch (Exception e) {

        }
    }

    @Override
    public void userLogonOutSuccess() {
        mTvLogonOut.setVisibility(View.GONE);
        // Clears local login state after the logout succeeds, posts LoginSuccess so subscribers
        // react, then closes the settings screen.
        AppUserInfoUitl.getInstance().loginOut();
        BuriedPointUtil.getInstance().appToken("fail", "手动退出");
        EventBus.getDefault().post(new EventManager.LoginSuccess(false, true));
        finish();
    }


}
