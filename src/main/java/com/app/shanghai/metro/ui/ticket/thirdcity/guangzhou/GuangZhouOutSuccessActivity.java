/*
 * Shows a one-ride result screen for this city. initData reads the station name, time and a code
 * from the launching intent's string extras, and fills the bound text views with one of two sets
 * of texts chosen by that code. The companion binding class fills the view fields. Tapping tvKnow
 * closes the screen.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.StringUtils;

public class GuangZhouOutSuccessActivity extends BaseActivity {
    @BindView(R.id.tvOutName)
    public TextView tvOutName;

    @BindView(R.id.tvTips)
    public TextView tvTips;

    @BindView(R.id.tvTime)
    public TextView tvTime;

    @BindView(R.id.tvKnow)
    public TextView tvKnow;

    private String stationName;
    private String time;
    private String inOrOut;


    @Override
    public int getContentLayout() {
        return R.layout.activity_out_gz_success;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.riding));
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing extra comes back as null, and the string concatenation below would then show
        // the literal text "null".
        stationName = getIntent().getStringExtra("stationName");
        time = getIntent().getStringExtra("time");
        inOrOut = getIntent().getStringExtra("inOrOut");
        // Only the codes "02" and "04" take this branch, which shows tvTips and labels the button
        // with R.string.i_know. Every other value takes the else branch, which hides tvTips and
        // uses R.string.finish.
        if (StringUtils.equals("02", inOrOut) || StringUtils.equals("04", inOrOut)) {
            tvOutName.setText("\u8fdb\u7ad9\u6210\u529f-" + stationName);
            tvTips.setVisibility(View.VISIBLE);
            tvTime.setText("\u8fdb\u7ad9\u65f6\u95f4\uff1a" + time);
            tvKnow.setText(getString(R.string.i_know));
        } else {
            tvOutName.setText("\u51fa\u7ad9\u6210\u529f-" + stationName);
            tvTips.setVisibility(View.GONE);
            tvTime.setText("\u51fa\u7ad9\u65f6\u95f4\uff1a" + time);
            tvKnow.setText(getString(R.string.finish));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.tvKnow)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Integer-divides the default display width by i. For example, a width of 1080 with i = 3
     * gives 360, and i = 0 throws ArithmeticException.
     */
    public int getScreenWidth(int i) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        return defaultDisplay.getWidth() / i;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
