/*
 * Asks the server to refund the wallet balance when the button is tapped, calling DataService
 * directly from the activity with no presenter. mDataService is filled by initInjector and must be
 * set before the first tap. A 9999 answer shows a done message and closes the screen; a refusal or
 * error shows its message and leaves the screen open for another try.
 */
package com.app.shanghai.metro.ui.mine.wallet.chargeback;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.base.BaseSubscriber;

import javax.inject.Inject;

/**
 * Refund of the wallet balance: the button asks the server to refund it.
 */
public class ChargeBackAct extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;
    @Inject
    public DataService mDataService;

    @Override
    public int getContentLayout() {
        return R.layout.activity_charge_back;
    }

    @Override
    public void initInjector() {
        // Fills the @Inject field mDataService, which the click handler relies on.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.message_screen_tvContent);
        btnAction = findViewById(R.id.message_screen_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Each tap sends a new request; loading is shown first and hidden on every answer
                // or error.
                mDataService.metropayRefundbalancePost(new BaseSubscriber<commonRes>(ChargeBackAct.this) {
                    @Override
                    public void next(commonRes res) {
                        hideLoading();
                        // Every answer arrives here; only 9999 is an accepted refund.
                        if (!"9999".equals(res.errCode)) {
                            showMsg(res.errMsg);
                            return;
                        }
                        showMsg(getString(R.string.charge_back_done));
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        hideLoading();
                        showMsg(msg);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.charge_back_title));
    }
}
