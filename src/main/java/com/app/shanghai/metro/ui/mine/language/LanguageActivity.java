/*
 * Lets the user choose the app language. The stored "languageStatus" preference decides which of
 * three check marks is visible on open. Tapping one of the three rows saves "none", "zh" or "en",
 * moves the mark and shows a notice dialog. The screen uses no presenter or injection.
 */
package com.app.shanghai.metro.ui.mine.language;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivityNoLanguage;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.widget.MessageDialog;

public class LanguageActivity extends BaseActivityNoLanguage {
    @BindView(R.id.cb1)
    public CheckBox cb1;
    @BindView(R.id.cb2)
    public CheckBox cb2;
    @BindView(R.id.cb3)
    public CheckBox cb3;

    @Override
    public int getContentLayout() {
        return R.layout.activity_language;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.language));
        setActivityLeft(getString(R.string.back), v -> finish());
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Any value other than "zh" or "en", including a missing value or "none", marks the first
        // (automatic) row.
        String language = SharePreferenceUtils.getString("languageStatus");
        if ("zh".equals(language)) {
            cb2.setVisibility(View.VISIBLE);
        } else if ("en".equals(language)) {
            cb3.setVisibility(View.VISIBLE);
        } else {
            cb1.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.layAuto, R.id.layZh, R.id.layEn})
    public void onClick(View view) {
        // All marks are hidden first, so exactly one is visible after the switch.
        cb1.setVisibility(View.GONE);
        cb2.setVisibility(View.GONE);
        cb3.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.layAuto:
                SharePreferenceUtils.putString("languageStatus", "none");
                cb1.setVisibility(View.VISIBLE);
                break;
            case R.id.layZh:
                SharePreferenceUtils.putString("languageStatus", "zh");
                cb2.setVisibility(View.VISIBLE);
                break;
            case R.id.layEn:
                SharePreferenceUtils.putString("languageStatus", "en");
                cb3.setVisibility(View.VISIBLE);
                break;
        }
        // The choice is only stored here and a tip dialog is shown with a fixed bilingual confirm
        // label; the activity stays open.
        new MessageDialog(this, getString(R.string.notice), "", false, null).showDialog().setSureValue("确认(OK)").setMsgValueNoHtml(getString(R.string.languageTips));
    }
}
