/*
 * Shows the phone number held by AppUserInfoUitl, and its button opens IdentityCardActivity.
 * initView finds the views and sets the click, and initData then fills the text, so initView must
 * run first. Nothing is injected and there is no presenter.
 */
package com.app.shanghai.metro.ui.mine.account.tieup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

/**
 * The bound phone number; the button starts changing it.
 */
public class TieUpPhoneNumActivity extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_tie_up_phone;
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
                // The identity card check comes first; its "from" (1) leads on to the new phone step.
                startActivity(new Intent(TieUpPhoneNumActivity.this, IdentityCardActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, 1));
            }
        });
    }

    @Override
    public void initData() {
        // The stored mobile is formatted into the tie_up_success_phone string, the same string the
        // success screen fills with its number.
        tvContent.setText(getString(R.string.tie_up_success_phone, AppUserInfoUitl.getInstance().getMobile()));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; the base class receives null.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.tie_up_phone_title));
    }
}
