/*
 * Fills three text views from the UserCoupon passed as the start extra, with the action bar titled
 * by the use tips string.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.UserCoupon;

/** How to use a coupon (started with the coupon): its name, description and use notes. */
public class MyLotteriesDetailsHelpActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_lotteries_help;
    }

    /**
     * There is nothing to set up here; all content comes from the extra and is filled in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A null coupon returns before any view is touched, so the page opens with its views as
        // inflated.
        UserCoupon coupon = NavigateManager.getSerializableExtra(this);
        if (coupon == null) {
            return;
        }
        ((TextView) findViewById(R.id.tvHelpTitle)).setText(coupon.prizeName);
        ((TextView) findViewById(R.id.tvHelpDesc)).setText(coupon.prizeDesc);
        ((TextView) findViewById(R.id.tvHelpIntroduce)).setText(coupon.useIntroduce);
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.useTips));
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter; the page only reads its extra.
        return null;
    }
}
