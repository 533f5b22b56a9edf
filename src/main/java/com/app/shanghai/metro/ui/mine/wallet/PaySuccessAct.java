/*
 * Shows a one-button confirmation after a payment: initView binds the views, initData fills in the
 * amount, and the button only closes the screen.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Amounts;

/**
 * Payment done; shows the amount paid (an Amounts extra).
 */
public class PaySuccessAct extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_success;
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
        // The extra must be an Amounts or absent; any other Serializable under this key fails the
        // cast with a ClassCastException.
        Amounts amounts = (Amounts) getIntent().getSerializableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        // Without the extra, the text keeps whatever the layout declares.
        if (amounts != null) {
            tvContent.setText(getString(R.string.pay_success_amount, amounts.amount));
        }
    }

    /**
     * No presenter and nothing to inject, because the screen makes no requests.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.pay_success_title));
    }
}
