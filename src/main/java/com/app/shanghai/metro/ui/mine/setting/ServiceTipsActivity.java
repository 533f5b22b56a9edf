/*
 * Shows service notices. Each of two rows opens a fixed web page in the app's in-app web screen
 * with an empty title argument. The screen uses no injection or presenter.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

public class ServiceTipsActivity extends BaseActivity {
    @Override
    public void setActionBar() {

        setActivityTitle(getString(R.string.serviceTips));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_service_tips;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.laynsubscribe, R.id.layChangethephonenumber})
    public void onClick(View v) {
        // Any id other than the two bound rows falls through and does nothing.
        switch (v.getId()) {
            case R.id.laynsubscribe:
                NavigateManager.startH5PageAct(ServiceTipsActivity.this, "", "https://pages.example/rules/591/index.html");
                break;
            case R.id.layChangethephonenumber:
                NavigateManager.startH5PageAct(ServiceTipsActivity.this, "", "https://pages.example/rules/410/index.html#/");
                break;


        }
    }
}
