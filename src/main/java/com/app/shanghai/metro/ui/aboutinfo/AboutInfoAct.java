/*
 * Shows the installed version name in a message screen whose button closes the page. initData
 * writes into the text view that initView looks up, so it depends on initView having run first.
 * The title is set in setActionBar, not in initView.
 */
package com.app.shanghai.metro.ui.aboutinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import android.content.pm.PackageManager;

/**
 * About the app: shows the installed version.
 */
public class AboutInfoAct extends BaseActivity {
    /**
     * Looked up with findViewById in initView rather than bound by annotation.
     */
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_info;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.message_screen_tvContent);
        btnAction = findViewById(R.id.message_screen_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Reads the app's own package with flags 0. NameNotFoundException is a checked
            // exception, so it must be caught; in that case the body text without a version is
            // shown instead.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvContent.setText(getString(R.string.about_info_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            tvContent.setText(R.string.about_info_body);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.about_info_title));
    }
}
