/*
 * Asks the user to rate the app. The commit button opens a store search for the app's name, and
 * the skip link opens the suggestion screen with an empty argument. The screen needs no injection
 * or presenter, so those hooks are empty and setPresenter returns null.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppInfoUtils;

public class CommenActivity extends BaseActivity {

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

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.to_comment));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment;
    }

    @OnClick({R.id.btnCommit, R.id.tvSkip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                toComment();
                break;
            case R.id.tvSkip:
                NavigateManager.startSuggestionTypeAct(CommenActivity.this,"");
                break;
            default:
                break;
        }
    }

    // 前往应用市场评分 -------------------------------------------------------------------------------------------
    public void toComment() {
        // The app name is appended to the market search prefix to build the URI. When no installed
        // app handles that scheme, startActivity throws ActivityNotFoundException and a message is
        // shown instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("market://search?q=" + AppInfoUtils.getAppName(this));
            intent.setData(uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMsg("您的手机没有安装Android应用市场");
        }
    }
}
