/*
 * Registers a new account by phone number. The screen has a country picker, an SMS code request
 * with a daily limit and a countdown, an agreement checkbox, a terms text with two clickable
 * titles, and a submit that sends phone, code, password and a channel to the injected
 * UserRegisterPresenter. initData loads today's request count from shared preferences, and
 * getSmsCodeSuccess increments and saves it. Clicks arrive in onViewClicked and the presenter
 * answers through the View callbacks; registerSuccess posts the phone and password on the EventBus
 * before closing. Every request reads the country chosen in onActivityResult through
 * getCountryCode.
 */
package com.app.shanghai.metro.ui.user.register;

import app.metro.tracking.util.LogStrings;
import app.register.filter.RegisterCompleteFilter;
import app.register.filter.RegisterFormValidator;
import app.register.filter.RegisterLengthOver3Filter;
import app.register.filter.RegisterNotEmptyFilter;
import app.register.filter.RegisterStateConsumer;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户注册
 */
public class UserRegisterActivity extends BaseActivity implements UserRegisterContract.View {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.cbRegister)
    public CheckBox cbRegister;
    /**
     * 计时
     */
    private int mTimes = 0;
    /**
     * Countdown seconds indexed by today's success count after the increment: 1 and 2 give 60, 3
     * gives 120, 4 gives 300 and 5 gives 600. Index 0 is never read.
     */
    private int[] timeLengths = new int[]{0, 60, 60, 120, 300, 600};
    private String mPhoneNum;
    @Inject
    public UserRegisterPresenter mPresenter;
    @BindView(R.id.etPhone)
    public EditText mEtPhone;
    @BindView(R.id.etCode)
    public EditText mEtCode;
    @BindView(R.id.etPassword)
    public EditText mEtPassword;
    @BindView(R.id.tvRegister)
    public TextView mTvRegister;
    @BindView(R.id.tvGetCode)
    public TextView mTvGetCode;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;
    private boolean isPassword = true;
    /**
     * True only after a code request has succeeded since the last tap on the code button, because
     * getSmsCode clears it.
     */
    private boolean mCheckSmsCode;
    private SharedPrefUtils mSharedPrefUtils;
    private CountryRsp countryRsp;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_register_new;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        // The count is stored under today's date as its key, so on a new day the lookup finds
        // nothing and counting starts again at 0. A missing or non-numeric value makes parseInt
        // throw, which leaves mTimes at 0.
        String times = mSharedPrefUtils.getProp(this, DateUtils.getCurrentDate("yyyy-MM-dd"));
        try {
            mTimes = Integer.parseInt(times);
        } catch (Exception e) {
            // no count stored for today yet
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.register));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        // Uses the same one-pass rewrite as ForgotPwdActivity: the text is replaced only when it
        // differs from its filtered form, and the cursor is moved to the end.
        mEtPassword.addTextChangedListener(new EditTextWatcher(ivEye) {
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

        // Feeds phone, code, password and checkbox state, in that argument order, to
        // RegisterFormValidator, and passes each result to RegisterStateConsumer on the main
        // thread. Like the text streams, the checkbox stream emits its current value on
        // subscription, so combineLatest produces a result at once.
        Observable.combineLatest(
                RxTextView.textChangeEvents(mEtPhone).map(RegisterNotEmptyFilter.INSTANCE),
                RxTextView.textChangeEvents(mEtCode).map(RegisterLengthOver3Filter.INSTANCE),
                RxTextView.textChangeEvents(mEtPassword).map(RegisterCompleteFilter.INSTANCE),
                RxCompoundButton.checkedChanges(cbRegister),
                RegisterFormValidator.INSTANCE
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterStateConsumer(this));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.register_agree));
        ssb.append("《大都会用户服务条款》和");
        ssb.append("《大都会隐私政策协议》");
        // Span ranges are fixed character offsets from the start of the whole text, so they depend
        // on the length of the register_agree string. Changing that string or either title shifts
        // which characters open each page.
        ssb.setSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NavigateManager.startH5PageAct(UserRegisterActivity.this, "", "https://terms.example/user-agreement/index.html");
            }
        }, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NavigateManager.startH5PageAct(UserRegisterActivity.this, "", "https://terms.example/privacy-policy/index.html#/");
            }
        }, 19, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(ssb);
        // Without LinkMovementMethod the spans are drawn but never receive clicks; the transparent
        // highlight stops a coloured block from appearing on tap.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    public String getCountryCode() {
        // As in ForgotPwdActivity, returns null both for no pick and for code "86".
        if (countryRsp != null && !countryRsp.code.equals("86")) {
            return countryRsp.code;
        }
        return null;
    }

    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvRegister, R.id.tvCountry, R.id.ivEye})
    public void onViewClicked(View view) {
        // The checkbox is not handled here; only the combined stream observes it.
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
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            }
            case R.id.tvRegister: {
                ViewUtils.closeKeyBroad(this);
                submitUserRegister();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        String phone = LogStrings.getTrimmedText(mEtPhone);
        // Cleared before the request, so it is true only if this request succeeds.
        mCheckSmsCode = false;
        if (!TextUtils.isEmpty(phone)) {
            // Refuses once today's stored count exceeds 5, that is after six successful requests;
            // the user sees only a toast and no request is sent.
            if (mTimes > 5) {
                showToast(getString(R.string.code_times_out));
                return;
            }
            mPhoneNum = phone;
            mPresenter.getVerificationCode(getCountryCode(), phone);
        } else {
            showToast(R.string.phone_error);
        }
    }

    @Override
    public void getSmsCodeSuccess() {
        mCheckSmsCode = true;
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_gray_bb));
        showToast(String.format(getString(R.string.success), getString(R.string.get_verification_code)));
        mTimes++;
        // Saving under today's date keeps the daily limit even when the screen is opened again.
        mSharedPrefUtils.putProp(this, DateUtils.getCurrentDate("yyyy-MM-dd"), mTimes + "");
        // On the sixth success of the day (mTimes 6) no countdown starts, so the button stays
        // disabled, and a newly opened screen is refused in getSmsCode.
        if (mTimes < 6) {
            mPresenter.startCountDown(timeLengths[mTimes]);
        }
    }

    private void submitUserRegister() {
        // The phone is checked before the password, so an empty phone shows only the phone
        // message. The password must pass StringUtils.checkPwd and have at least 8 characters; the
        // code and password are sent untrimmed.
        if (TextUtils.isEmpty(LogStrings.getTrimmedText(mEtPhone))) {
            showToast(getString(R.string.phone_error));
            return;
        }
        mPhoneNum = LogStrings.getTrimmedText(mEtPhone);
        String authCode = mEtCode.getText().toString();
        String pwd = mEtPassword.getText().toString();
        if (StringUtils.checkPwd(pwd) && pwd.length() >= 8) {
            mPresenter.onUserRegister(getCountryCode(), mPhoneNum, authCode, pwd, mPresenter.getChannel(this));
        } else {
            showToast(getString(R.string.passwordTips));
        }
    }

    @Override
    public void registerSuccess(String phone, String pwd) {
        ToastUtils.showToast(getString(R.string.user_register_info));
        // Posts the current country code, the phone and the password for EventBus subscribers
        // before this screen finishes.
        EventBus.getDefault().post(new EventManager.RegisterSuccess(getCountryCode(), phone, pwd));
        finish();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public void showCountDown(String cache) {
        mTvGetCode.setText(cache);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.get_verification_code));
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_white));
    }

    /**
     * Draws the terms titles in the theme colour with no underline. It is an inner class because
     * it reads the activity's resources. Its onClick does nothing, and each span created in
     * initView overrides it.
     */
    public class NoUnderLineClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.bg_theme));
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }


}
