/*
 * Shows the member page as a message screen whose single button closes it. Nothing is requested,
 * injected or passed in.
 */
package com.app.shanghai.metro.ui.mine.member;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Membership: the member benefits page.
 */
public class MemberActivity extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_member;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        // The message_screen ids must exist in activity_member; otherwise btnAction stays null and
        // setOnClickListener throws.
        tvContent = findViewById(R.id.message_screen_tvContent);
        btnAction = findViewById(R.id.message_screen_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button starts nothing; it only finishes this activity.
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        // Null because there is no presenter.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.member_title));
    }
}
