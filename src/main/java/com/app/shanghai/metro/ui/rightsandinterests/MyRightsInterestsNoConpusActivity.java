/*
 * Shows a ticket price read from the int extra and links to the full coupon list by state.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AmountUtils;

/**
 * No coupon fits this ride: shows the ticket price it was started with (in fen) and leads to all
 * one's coupons.
 */
public class MyRightsInterestsNoConpusActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_rights_no_coupons;
    }

    @Override
    public void initView() {
        findViewById(R.id.tvAllRights).setOnClickListener(v -> NavigateManager.startMyRightsInterestsAct(this));
    }

    @Override
    public void initData() {
        // Negative values are clamped to 0 before formatting, so -5 becomes 0 while 300 stays 300
        // on its way into AmountUtils.changeF2Y.
        int price = NavigateManager.getIntExtra(this);
        ((TextView) findViewById(R.id.tvTicketPrice)).setText(AmountUtils.changeF2Y(Math.max(price, 0)));
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.services_rights_title));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
