/*
 * Lets the user enter an email address and asks the backend to send an invoice application's
 * invoices to it. initView reads applyId and a prefill address from the launch bundle, creates its
 * own DataService and enables the submit view only while the mapped text-change value is true.
 * Tapping submit sends applyId with the trimmed input; on the matching result code the screen
 * returns the address with RESULT_OK and closes. No presenter is used.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.email;

import abc.invoice.TextChangeMapper;
import abc.text.TextHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

/**
 * 类描述：发送邮箱
 */
public class ElectronicInvoiceEmailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    @BindView(R.id.etEmial)
    public EditText etEmial;
    @BindView(R.id.tvSub)
    public TextView tvSub;
    private String applyId, email;
    private DataService dataService;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null because this screen has no presenter; the request goes straight through
        // dataService.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_ele_sendemail;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.invoiceDetail));
    }

    @Override
    public void initView() {
        // The bundle is read with no null check; the detail screen puts both keys, though the
        // email value may still be null.
        Bundle bundle = NavigateManager.getBundleExtra(this);
        applyId = bundle.getString("applyId");
        email = bundle.getString("email");
        dataService = new DataService(this);
        // Subscribed before the prefill below, so setting the stored address also runs through the
        // mapper and updates tvSub.
        RxTextView.textChangeEvents(etEmial)
                .map(TextChangeMapper.MAPPER)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        tvSub.setEnabled(aBoolean);
                    }
                });
        if (!TextUtils.isEmpty(email)) {
            etEmial.setText(email);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector() {

    }

    @OnClick(R.id.tvSub)
    public void onClick(View view) {
        showLoading();
        // Sends the trimmed text from the field rather than the stored email, so the user's edits
        // take effect.
        dataService.invoiceInvoicesendemailGet(applyId, TextHelper.getTrimmedText(etEmial), new BaseObserverNoView<commonRes>() {
            @Override
            public void onError(String code, String msg) {
                showMsg(msg);
                hideLoading();
            }

            @Override
            public void next(commonRes res) {
                hideLoading();
                // Only errCode "9999" returns the address to the caller and finishes; any other
                // code keeps the screen open. errMsg is shown in both cases.
                if (StringUtils.equals(res.errCode, "9999")) {
                    Intent intent = new Intent();
                    intent.putExtra("email", etEmial.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                showMsg(res.errMsg);
            }
        });
    }
}
