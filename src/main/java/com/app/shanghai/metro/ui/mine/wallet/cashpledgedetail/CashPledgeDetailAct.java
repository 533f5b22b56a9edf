/*
 * Shows the deposit detail line for a type named by the caller and closes when its button is
 * tapped, with no presenter and no requests.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Deposit detail for the deposit type the caller passes (a String extra).
 */
public class CashPledgeDetailAct extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_cash_pledge_detail;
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
        // Read as a String under the shared PARCELABLE_EXTRA_KEY; when it is absent the format
        // gets an empty string, so the word "null" is never printed.
        String type = getIntent().getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        tvContent.setText(getString(R.string.cash_pledge_detail_type, type == null ? "" : type));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.cash_pledge_detail_title));
    }
}
