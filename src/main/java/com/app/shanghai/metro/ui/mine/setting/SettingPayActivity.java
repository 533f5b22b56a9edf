/*
 * Screen for managing payment methods: its layout offers two entries that open the payment-setting
 * and other-payment-setting screens through NavigateManager. It implements the settings contract,
 * so it also receives the presenter's callbacks; most are empty here, and hasNewVersion shows an
 * upgrade prompt through the framework's update service. The presenter is injected in initInjector
 * and attached in setPresenter, so injection has to happen first. Page-view analytics start in
 * onResume and end in onPause under the name "setting".
 */
package com.app.shanghai.metro.ui.mine.setting;

import abc.upgrade.UpgradeAlertListener;
import abc.upgrade.UpgradeCancelClickListener;
import abc.upgrade.UpgradeConfirmClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPayActivity extends BaseActivity implements SettingContract.View {

    public static final int DEFAULT_CODE = 0;
    /**
     * Filled by the data service component in initInjector; null until then.
     */
    @Inject
    public SettingPresenter mPresenter;

    @BindView(R.id.layPaySet)
    public LinearLayout layPaySet;

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting_pay;
    }

    @Override
    public void setActionBar() {
         setActivityTitle("支付方式管理");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity as the presenter's view before returning the presenter; throws
        // NullPointerException if called before initInjector has injected mPresenter.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImage(EventManager.CleanCacheEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is logged before the session pause, the reverse of the order in onResume,
        // so page and session calls stay paired.
        MobclickAgent.onPageEnd("setting");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("setting");
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.tvPaySet, R.id.tvOtherPaySet})
    public void onViewClicked(View view) {
        // Clicks from any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tvPaySet:
                NavigateManager.startPaySet(this);
                break;
            case R.id.tvOtherPaySet:
                NavigateManager.startPaySetOther(this);
                break;
        }
    }

    @Override
    public void userLogonOutSuccess() {
    }

    @Override
    public void hasNewVersion(ClientUpgradeRes clientUpgradeRes) {
        // Any exception in this block, such as a null response, is caught and ignored, which skips
        // both the dialog and the link record.
        try {
            // Looks up the update service by its interface name; if the lookup yields null, the
            // alert call below throws and the catch ignores it, so no dialog appears.
            UpdateServices updateServices = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
            UpgradeAlertListener notifyType = UpgradeAlertListener.INSTANCE;
            Bundle bundle = new Bundle();
            // Tags the dialog with where the update check came from.
            bundle.putString("upgrade_dialog_from_where", "upgrade_from_about_check");

            String memo = clientUpgradeRes.guideMemo;
            // A null or empty memo becomes an empty string, so the dialog gets no body text rather
            // than null.
            if (TextUtils.isEmpty(memo)) {
                memo = "";
            } else {
                // The regex matches a literal backslash followed by n, turning escaped breaks in
                // the response into real ones: Fix A\nFix B, written with a real backslash,
                // becomes two lines.
                memo = memo.replaceAll("\\\\n", "\n");
            }

            // Confirm and cancel listeners are created for this dialog; the confirm one also
            // receives the upgrade response, while both share the same service instance.
            updateServices.alert(this, getResources().getDrawable(R.drawable.ic_app_logo),
                    getString(R.string.new_version_notify),
                    memo,
                    getString(R.string.receive_update),
                    new UpgradeConfirmClickListener(clientUpgradeRes, updateServices),
                    getString(R.string.donot_update),
                    new UpgradeCancelClickListener(updateServices),
                    notifyType,
                    false,
                    bundle);

            // Closes the dialog-display phase of the CHECK_UPDATE link record and commits it; both
            // calls run only if alert returned without throwing.
            MainLinkRecorder.getInstance().endLinkRecordPhase("CHECK_UPDATE", "checkUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("CHECK_UPDATE");
        } catch (Exception e) {

        }
    }
}
