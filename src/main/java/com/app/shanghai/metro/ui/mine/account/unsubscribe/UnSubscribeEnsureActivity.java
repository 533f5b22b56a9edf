/*
 * Confirms account closing. initData reads the reason from the launching intent, and the button
 * passes it to the injected UnSubscribeEnsurePresenter. Results come back through the view
 * contract: onCommitSuccess moves on to the success screen, and onError shows the message.
 * initInjector and setPresenter must both have run before a click, because the click uses
 * mPresenter and the presenter's replies go to its attached view.
 */
package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

import javax.inject.Inject;

/**
 * Confirms closing the account with the reason passed by the caller.
 */
public class UnSubscribeEnsureActivity extends BaseActivity implements UnSubscribeEnsureContract.View {
    public TextView tvContent;
    public Button btnAction;
    @Inject
    public UnSubscribeEnsurePresenter mPresenter;
    private String reason;

    @Override
    public int getContentLayout() {
        return R.layout.activity_unsubscribe_ensure;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.message_screen_tvContent);
        btnAction = findViewById(R.id.message_screen_btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commitLogoutApply(reason);
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the key is missing or holds a non-String value, and that
        // null is then sent as the reason.
        reason = getIntent().getStringExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.unsubscribe_ensure_title));
    }

    @Override
    public void onCommitSuccess() {
        NavigateManager.startUnSubscribeSuccessAct(this);
        // Finishing after starting the next screen keeps Back on the success screen from returning
        // here.
        finish();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }
}
