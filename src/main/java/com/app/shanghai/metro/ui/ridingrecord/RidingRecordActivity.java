package com.app.shanghai.metro.ui.ridingrecord;

import android.os.Bundle;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Riding records: hosts the riding record fragment, which pages through the signed-in user's
 * records. The String extra (the city code of the ticket screen that opened it) goes to the
 * fragment as its "type" argument.
 */
public class RidingRecordActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_riding_record;
    }

    @Override
    public void initView() {
        RidingRecordFragment fragment = new RidingRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", NavigateManager.getStringExtra(this));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.riding_record_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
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
        setActivityTitle(getString(R.string.riding_record_title));
    }
}
