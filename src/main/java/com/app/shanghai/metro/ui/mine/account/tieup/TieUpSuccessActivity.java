/*
 * Shows a phone number passed as a String extra and closes on its one button; there is no
 * injection or presenter.
 */
package com.app.shanghai.metro.ui.mine.account.tieup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Phone bound; shows the number passed by the caller.
 */
public class TieUpSuccessActivity extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_tie_up_success;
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
                // The button only finishes this screen.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent or was put as another type, such as
        // an int.
        String preceding = getIntent().getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        // With no number, the layout's own text stays.
        if (preceding != null) {
            tvContent.setText(getString(R.string.tie_up_success_phone, preceding));
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; the base class receives null.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.tie_up_success_title));
    }
}
