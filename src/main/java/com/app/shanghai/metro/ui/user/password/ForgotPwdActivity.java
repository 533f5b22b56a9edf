/*
 * Lets a user reset a forgotten password by phone number. The screen offers a country picker, an
 * SMS code request followed by a countdown, and a submit that sends phone, code and new password
 * to the injected ForgotPwdPresenter. Clicks arrive in onViewClicked, which calls getSmsCode,
 * submitSetPassword or a navigation step. The presenter answers through the View callbacks:
 * getVerificationCodeSuccess, showCountDown, finishCountDown, setPwdSuccess and onError. Both
 * requests read the country chosen in onActivityResult through getCountryCode, and setPresenter
 * must attach this view before any click can reach the presenter.
 */
package com.app.shanghai.metro.ui.user.password;

import app.metro.tracking.util.LogStrings;
import app.forgotpwd.filter.ForgotFormValidator;
import app.forgotpwd.filter.ForgotPwdLengthOver3Filter;
import app.forgotpwd.filter.ForgotPwdNotEmptyCheck;
import app.forgotpwd.filter.ForgotPwdNotEmptyFilter;
import app.forgotpwd.filter.ForgotStateConsumer;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity implements ForgotPwdContract.View {
    /**
     * True while the password field masks its text; only the ivEye branch of onViewClicked flips
     * it.
     */
    private boolean isPassword = true;
    @Inject
    public ForgotPwdPresenter mPresenter;
    @BindView(R.id.etPhone)
    public EditText mEtPhone;
    @BindView(R.id.etCode)
    public EditText mEtCode;
    @BindView(R.id.tvGetCode)
    public TextView mTvGetCode;
    @BindView(R.id.etPassword)
    public EditText mEtPassword;
    @BindView(R.id.tvSubmit)
    public TextView mTvSubmit;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;

    /**
     * 计时
     */
    private int mTimes = 0;
    /**
     * Countdown seconds indexed by the number of successful code requests in this activity
     * instance. Index 0 is never read, because mTimes is incremented before the lookup.
     */
    private int[] timeLengths = new int[]{0, 60, 60, 120, 300, 600};
    private String mPhoneNum;
    private CountryRsp countryRsp;

    public static final int DEFAULT_STATE = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.forget_password));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter back, so its callbacks reach this
        // activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Replaces the text with the output of StringUtils.filterInputPwd whenever the two differ.
        // The setText call fires this listener once more, but the text now equals its filtered
        // form, so the rewrite stops after one pass; setSelection puts the cursor after the last
        // character.
        mEtPassword.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = mEtPassword.getText().toString();
                String inputPwd = StringUtils.filterInputPwd(pwd);
                if (!pwd.equals(inputPwd)) {
                    mEtPassword.setText(inputPwd);
                    mEtPassword.setSelection(inputPwd.length());
                }
            }
        });

        // Feeds the latest mapped values of the code, password and phone fields, in that argument
        // order, to ForgotFormValidator, and passes each result to ForgotStateConsumer on the main
        // thread. combineLatest waits until every source has emitted, and RxTextView streams emit
        // the current text on subscription, so the first result appears as soon as initView runs.
        // Reordering the sources changes which value the validator gets in each position.
        Observable.combineLatest(
                RxTextView.textChangeEvents(mEtCode).map(ForgotPwdNotEmptyFilter.INSTANCE),
                RxTextView.textChangeEvents(mEtPassword).map(ForgotPwdLengthOver3Filter.INSTANCE),
                RxTextView.textChangeEvents(mEtPhone).map(ForgotPwdNotEmptyCheck.INSTANCE),
                ForgotFormValidator.INSTANCE
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgotStateConsumer(this));
    }

    /**
     * Returns null both when no country was picked and when the pick has code "86", so the two
     * cases reach the presenter alike.
     */
    public String getCountryCode() {
        if (countryRsp != null && !countryRsp.code.equals("86")) {
            return countryRsp.code;
        }
        return null;
    }

    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvSubmit, R.id.tvCountry, R.id.ivEye, R.id.tvTel})
    public void onViewClicked(View view) {
        // Every bound click listener forwards here, and the view id selects the branch.
        switch (view.getId()) {
            case R.id.tvCountry: {
                NavigateManager.startChooseCountryAct(this);
                break;
            }
            case R.id.tvGetCode: {
                getSmsCode();
                break;
            }
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTel: {
                NavigateManager.callPhone(ForgotPwdActivity.this, "02100000000");
                break;
            }
            case R.id.ivEye: {
                if (isPassword) {
                    isPassword = false;
                    ivEye.setImageResource(R.drawable.ic_eye_visible);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    isPassword = true;
                    ivEye.setImageResource(R.drawable.ic_black_eye);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Keeps the cursor at the end of the text after the input type is switched.
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            }
            case R.id.tvSubmit: {
                ViewUtils.closeKeyBroad(this);
                submitSetPassword();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the country picker's result. The extra must hold a
        // PinnedHeaderCountryEntity whose data is a CountryRsp. The label shows the English name
        // when the app language is "en" and the local name otherwise, followed by "(+", the code
        // and ")".
        if (requestCode == NavigateManager.requestCode && resultCode == Activity.RESULT_OK) {
            PinnedHeaderCountryEntity entity = (PinnedHeaderCountryEntity) data.getSerializableExtra("entity");
            countryRsp = (CountryRsp) entity.getData();
            if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                tvCountry.setText(countryRsp.countryEn + "(+" + countryRsp.code + ")");
            } else {
                tvCountry.setText(countryRsp.country + "(+" + countryRsp.code + ")");
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        // An empty phone number sends no request. A non-empty number is stored in mPhoneNum and
        // sent trimmed, as the new password's request sends it.
        String phone = LogStrings.getTrimmedText(mEtPhone);
        if (!TextUtils.isEmpty(phone)) {
            mPhoneNum = phone;
            mPresenter.getVerificationCode(getCountryCode(), phone);
        } else {
            showToast(R.string.phone_error);
        }
    }

    @Override
    public void getVerificationCodeSuccess() {
        // The button stays disabled and grey until finishCountDown re-enables it when the
        // countdown ends.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_gray_bb));
        showToast(String.format(getString(R.string.success), getString(R.string.get_verification_code)));
        // Counts from 0 in this instance only, with no limit on requests. The first success gives
        // 60 s, the third 120 s and the fifth 600 s; from the sixth on, the index clamps to 5.
        mTimes++;
        // later requests keep the longest countdown
        mPresenter.startCountDown(timeLengths[Math.min(mTimes, timeLengths.length - 1)]);
    }

    private void submitSetPassword() {
        String pwd = mEtPassword.getText().toString();
        // The password must pass StringUtils.checkPwd and have at least 8 characters, or only a
        // tip is shown and nothing is sent. The phone is sent trimmed, and the password and code
        // exactly as typed.
        if (StringUtils.checkPwd(pwd) && pwd.length() >= 8) {
            mPresenter.submitNewPwd(
                    getCountryCode(),
                    LogStrings.getTrimmedText(mEtPhone),
                    mEtPassword.getText().toString(),
                    mEtCode.getText().toString());
        } else {
            showToast(getString(R.string.passwordTips));
        }
    }

    @Override
    public void setFirstStepSuccess(String register_account) {

    }

    @Override
    public void setPwdSuccess(String register_account) {
        // The screen closes only after the presenter reports success.
        ToastUtils.showToast(String.format(getString(R.string.success), getString(R.string.setting_pwd)));
        finish();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the floating view each time this screen becomes visible.
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public void showCountDown(String cache) {
        // The presenter supplies the text for each tick, and it replaces the button label.
        mTvGetCode.setText(cache);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.get_verification_code));
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_white));
    }
}
