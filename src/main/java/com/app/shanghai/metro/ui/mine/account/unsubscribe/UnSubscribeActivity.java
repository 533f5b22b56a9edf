/*
 * Shows the first screen of account closing and, from its one button, opens IdentityCardActivity
 * with the int 2 under NavigateManager.PARCELABLE_EXTRA_KEY. There is no presenter and nothing is
 * injected. Only the layout, view and title hooks of BaseActivity carry content.
 */
package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.mine.account.tieup.IdentityCardActivity;

/**
 * Closing the account: the notice, then the reason screen.
 */
public class UnSubscribeActivity extends BaseActivity {
    public TextView tvContent;
    public Button btnAction;

    @Override
    public int getContentLayout() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        // Both lookups use the shared message_screen ids. If activity_unsubscribe lacks the button
        // id, findViewById returns null and the next call throws.
        tvContent = findViewById(R.id.message_screen_tvContent);
        btnAction = findViewById(R.id.message_screen_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identity card check comes first; its "from" (2) leads on to the reason step.
                startActivity(new Intent(UnSubscribeActivity.this, IdentityCardActivity.class).putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, 2));
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        // Null because this screen sends no request.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.unsubscribe_title));
    }
}
