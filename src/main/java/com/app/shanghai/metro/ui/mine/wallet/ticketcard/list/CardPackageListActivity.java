package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import android.os.Bundle;

/**
 * Ticket card list; the Bundle carries "oneOrThree", "payType" and "hasBuy" (choice mode).
 */
public class CardPackageListActivity extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.navmine_card_package_list;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        tvContent = (TextView) findViewById(R.id.navmine_tvContent);
        btnAction = (Button) findViewById(R.id.navmine_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        if (bundle != null) {
            tvContent.setText(getString(bundle.getBoolean("hasBuy") ? R.string.navmine_card_choose : R.string.navmine_card_list,
                    bundle.getString("oneOrThree", ""), bundle.getString("payType", "")));
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.navmine_title_card_package_list));
    }
}
