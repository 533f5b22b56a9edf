/*
 * Shows a confirmation of the ID number passed as the NavigateManager.PARCELABLE_EXTRA_KEY string
 * extra, and closes when its button is tapped. The screen has no presenter and needs no injection.
 * initData writes into tvContent, so initView must run before it.
 */
package com.app.shanghai.metro.ui.user.verificationsecond;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Confirms the ID number passed by the caller (a String extra, may be absent).
 */
public class ConfimCerIdActivity extends BaseActivity {
    /** The result code of a check that found nothing wrong. */
    public static final int NO_ERROR_CODE = 0;
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_confirm_cer_id;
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
                // The button only closes the screen.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        if (id != null) {
            // The ID is formatted into the confirm_cer_id_number string; without the extra, the
            // layout's own text stays.
            tvContent.setText(getString(R.string.confirm_cer_id_number, id));
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.confirm_cer_id_title));
    }
}
