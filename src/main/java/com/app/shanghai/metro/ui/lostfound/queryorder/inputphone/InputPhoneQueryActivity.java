/*
 * Screen for entering a phone number; its submit button opens LossQueryListActivity and closes
 * this screen. Clicks on the get-code and submit views arrive through onViewClicked.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.inputphone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.lostfound.queryorder.showlist.LossQueryListActivity;

import javax.inject.Inject;

public class InputPhoneQueryActivity extends BaseActivity implements InputPhoneQueryContract.View {

    @BindView(R.id.etPhone)
    public EditText mEtPhone;
    @BindView(R.id.etCode)
    public EditText mEtCode;
    @BindView(R.id.tvGetCode)
    public TextView mTvGetCode;
    @BindView(R.id.tvSubmit)
    public Button mTvSubmit;


    /**
     * Set only when the get-code view is clicked while the phone field is not empty.
     */
    private String mPhoneNum;
    private int[] timeLengths = new int[]{0, 60, 60, 120, 300, 600};

    @Inject
    public InputPhoneQueryPresenter mPresenter;



    @Override
    public int getContentLayout() {
        return R.layout.activity_lost_find_input_phone;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
    }




    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.query_loss_title));
    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({R.id.tvGetCode, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty phone field shows a toast and leaves mPhoneNum unchanged.
            case R.id.tvGetCode:
                String phoneNum = mEtPhone.getText().toString();
                if(!TextUtils.isEmpty(phoneNum)) {
                    mPhoneNum = phoneNum;
                }else {
                    showToast(R.string.phone_error);
                }
                break;
            // Opens the result list with no extras, then finishes so that back navigation skips
            // this screen.
            case R.id.tvSubmit:
                startActivity(new Intent(InputPhoneQueryActivity.this, LossQueryListActivity.class));
                this.finish();
                break;
        }
    }
}
