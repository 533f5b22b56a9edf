/*
 * Screen where the user enters a reason before cancelling the account. A stream of text-change
 * events from the reason field runs through ReasonInputChecker, and the commit button is enabled
 * or disabled as the user types. The commit button, the skip link and onCommitSuccess all open the
 * ensure screen through NavigateManager with the trimmed reason text. No presenter is returned and
 * nothing is injected.
 */
package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import abc.input.ReasonInputChecker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

public class UnSubscribeReasonActivity extends BaseActivity implements UnSubscribeEnsureContract.View {
    @BindView(R.id.editReason)
    public EditText editReason;
    @BindView(R.id.btnCommit)
    public Button btnCommit;
    @BindView(R.id.tvSkip)
    public TextView tvSkip;

    @Override
    public int getContentLayout() {
        return R.layout.activity_unsubscribe_reason;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Each edit produces a text-change event, which ReasonInputChecker maps to a Boolean. The
        // button's enabled state follows the latest value.
        RxTextView.textChangeEvents(editReason)
                .map(new ReasonInputChecker(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            btnCommit.setEnabled(true);
                        } else {
                            btnCommit.setEnabled(false);
                        }
                    }
                });
    }

    @Override
    public BasePresenter setPresenter() {
        // Returning null means no presenter is attached to this view.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Fillinthereasonsforcancellation));
    }

    @Override
    public void onCommitSuccess() {
        // Trimming means a reason typed as "  moved away " is passed as "moved away".
        NavigateManager.startUnSubscribeEnsureAct(UnSubscribeReasonActivity.this, editReason.getText().toString().trim());
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @OnClick({R.id.btnCommit, R.id.tvSkip})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCommit:
                // Both branches start the same screen with whatever trimmed text the field holds.
                // Skipping can therefore still pass a reason, or an empty string when nothing was
                // typed.
                NavigateManager.startUnSubscribeEnsureAct(UnSubscribeReasonActivity.this, editReason.getText().toString().trim());
                break;
            case R.id.tvSkip:
                NavigateManager.startUnSubscribeEnsureAct(UnSubscribeReasonActivity.this, editReason.getText().toString().trim());
                break;
        }
    }
}
