/*
 * Shows the metro pay balance from the account passed in the start extra and, on submit, posts a
 * balance refund request to DataService. An answer with error code 9999 opens the refund detail
 * page and closes this one. Any other answer shows the server's message and keeps the page open.
 */
package com.app.shanghai.metro.ui.refund;

import android.text.TextUtils;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

/**
 * Refunding the metro pay balance (started from the balance page with the account): shows the
 * balance; "refund" applies for it and then shows the refund's progress.
 */
public class ReFundActivity extends BaseActivity {

    @Inject
    public DataService mDataService;

    private MetroPayAccountInfo accountInfo;

    @Override
    public int getContentLayout() {
        return R.layout.activity_refund;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        accountInfo = NavigateManager.getSerializableExtra(this);
        findViewById(R.id.tvRefundSubmit).setOnClickListener(v -> refund());
    }

    @Override
    public void initData() {
        // A missing account or an empty balance shows 0.00 rather than a blank field.
        String balance = accountInfo == null ? null : accountInfo.accountBalance;
        ((TextView) findViewById(R.id.tvRefundBalance)).setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
    }

    private void refund() {
        mDataService.metropayRefundbalancePost(new BaseObserver<commonRes>(this) {
            @Override
            public void next(commonRes res) {
                if (TextUtils.equals("9999", res.errCode)) {
                    NavigateManager.startReFundDetailAct(ReFundActivity.this);
                    // Finishing here takes this page off the back stack, so going back from the
                    // detail page skips it.
                    finish();
                } else {
                    showMsg(res.errMsg);
                }
            }
        });
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.services_refund_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter: the activity calls DataService itself.
        return null;
    }
}
