/*
 * Shows the Ningbo ticket fragment in the shared third-city container layout, with no presenter or
 * data loading of its own.
 */
package com.app.shanghai.metro.ui.ningbo;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.ticket.thirdcity.ningbo.NingBoTicketFragment;

/**
 * Ningbo's ride code on a screen of its own: hosts the Ningbo ticket fragment.
 */
public class NingBoActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_third_city_common_open;
    }

    @Override
    public void initView() {
        // commitAllowingStateLoss lets the add go through even after the state is saved, at the
        // cost of losing the add if the activity is then restored.
        getSupportFragmentManager().beginTransaction().add(R.id.containerLayout, new NingBoTicketFragment()).commitAllowingStateLoss();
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
        setActivityTitle(getString(R.string.cities_ningbo_title));
    }
}
