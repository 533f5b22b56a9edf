/*
 * Runs an identity check as one step of either changing the bound phone or unsubscribing. Each
 * edit of the ID field is mapped by InputValidMapper to a Boolean that enables or disables Next.
 * Tapping Next posts the trimmed text through DataService. A response with errCode "9999"
 * continues to the next screen chosen by the int extra read at start-up; any other result shows
 * its message.
 */
package com.app.shanghai.metro.ui.mine.account.tieup;

import app.metro.tracking.util.LogStrings;
import app.rx.InputValidMapper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

public class IdentityCardActivity extends BaseActivity implements IdentityCardContract.View {
    @BindView(R.id.editId)
    public EditText editId;
    @BindView(R.id.btnNext)
    public Button btnNext;
    /**
     * Int extra read in initView; 1 leads to binding a new phone after success, and any other
     * value leads to the unsubscribe-reason screen.
     */
    public int from;
    private DataService dataService;

    @Override
    public int getContentLayout() {
        return R.layout.activity_identity_card;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.idver));
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        from = NavigateManager.getIntExtra(this);
        // The Boolean from InputValidMapper sets the Next button's enabled state on every text
        // change, starting with the field's current text emitted on subscribe.
        RxTextView.textChangeEvents(editId).map(new InputValidMapper(this)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean valid) throws Exception {
                if (valid) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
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


    @OnClick({R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                commit();
                break;
        }
    }

    public void commit() {
        // Created on the first commit and reused for later taps.
        if (dataService == null) {
            dataService = new DataService(this);
        }
        // Sends the trimmed ID text; the BaseObserver callbacks below decide between error display
        // and the next screen.
        dataService.metroaccountCertificateverifyPost(LogStrings.getTrimmedText(editId), new BaseObserver<commonRes>(this) {
            @Override
            public void onError(String errCode, String msg) {
                // Skips UI work when the response arrives after the activity is destroyed.
                if (!isDestory()) {
                    IdentityCardActivity.this.onError(msg);
                }
            }

            @Override
            public void next(commonRes data) {
                if (!isDestory()) {
                    // Only errCode "9999" counts as success; any other code shows the server's
                    // errMsg instead.
                    if (StringUtils.equals(data.errCode, "9999")) {
                        confimSuccess();
                    } else {
                        IdentityCardActivity.this.onError(data.errMsg);
                    }
                }
            }
        });
    }

    public void onError(String msg) {
        showMsg(msg);
    }


    public void confimSuccess() {
        // Example: from == 1 opens the new-phone screen; from == 0 or 2 opens the
        // unsubscribe-reason screen.
        if (from == 1) {
            NavigateManager.startTieUpNewPhoneAct(this);
        } else {
            NavigateManager.startUnSubscribeReasonAct(this);
        }
    }
}
