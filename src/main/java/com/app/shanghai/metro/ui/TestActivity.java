package com.app.shanghai.metro.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

/**
 * The developers' test menu: each entry opens the screen it names (the test screens, lost and
 * found, bikes, indoor maps, Ningbo, scan), switches the app's language or crashes on purpose.
 * The network line shows whether the device is online. Entries of features this build lacks do
 * nothing.
 */
public class TestActivity extends BaseActivity {

    /** Bound by TestActivity_ViewBinding. */
    public TextView networkStatusTv;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_test;
    }

    @Override
    public void initView() {
        setActivityTitle("Test");
    }

    @Override
    public void initData() {
        networkStatusTv.setText(mNetStatus ? "network: connected" : "network: offline");
    }

    @Override
    public void onNetChange(boolean connected) {
        super.onNetChange(connected);
        if (networkStatusTv != null) {
            networkStatusTv.setText(connected ? "network: connected" : "network: offline");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLostAndFound:
                NavigateManager.startLostFindMainAct(this);
                break;
            case R.id.tvBraroVex:
                NavigateManager.startBraroVexTotalAct(this);
                break;
            case R.id.tvIndoor:
                NavigateManager.startInDoorAct(this);
                break;
            case R.id.tvNingBo:
                NavigateManager.startNingboAct(this);
                break;
            case R.id.tvRideRecord:
                startActivity(new Intent(this, RecordTestActivity.class));
                break;
            case R.id.tvYLTest:
                startActivity(new Intent(this, YLTestAct.class));
                break;
            case R.id.tvTestActivies:
                startActivity(new Intent(this, HtmlTestAct.class));
                break;
            case R.id.tvScan:
                startActivity(new Intent(this, ScanCodeActivity.class));
                break;
            case R.id.tvZh:
                switchLanguage("zh");
                break;
            case R.id.tvEn:
                switchLanguage("en");
                break;
            case R.id.tvCrash:
                throw new IllegalStateException("test crash from the test menu");
            default:
                break;
        }
    }

    /** Stores the language that every screen applies when it attaches (key "language"). */
    private void switchLanguage(String language) {
        SharePreferenceUtils.putString("language", language);
        recreate();
    }

    @Override
    public void initInjector() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
    }
}
