/*
 * Runs a login screen that uses a phone number and an SMS code. The user may pick a country, asks
 * the injected presenter for a code, then submits the number and the code. The presenter answers
 * through the contract callbacks. getVerificationCodeSuccess starts a countdown that grows with
 * repeated requests, while showCountDown and finishCountDown drive the get-code button.
 * onLoginSuccess stores the token and requests the customer profile, and getUserInfoSuccess saves
 * that profile, posts a login event and closes the screen. The country returned by the picker is
 * kept in countryRsp and becomes the prefix sent with both requests.
 */
package com.app.shanghai.metro.ui.user.verification;

import app.metro.tracking.util.LogStrings;
import abc.verification.VerifyFormCombiner;
import app.verification.filter.VerifyLengthOver3Filter;
import app.verification.filter.VerifyNotEmptyFilter;
import abc.verification.VerifyResultConsumer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mpaas.mas.adapter.api.MPDiagnose;
import com.mpaas.mas.adapter.api.MPLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationLoginActivity
        extends BaseActivity
        implements VerificationLoginContract.View {

    @BindView(R.id.etPhone)
    public EditText mEtPhone;
    @BindView(R.id.etCode)
    public EditText mEtCode;
    @BindView(R.id.tvGetCode)
    public TextView mTvGetCode;
    @BindView(R.id.tvLogin)
    public TextView mTvLogin;
    @Inject
    public VerificationLoginPresenter mPresenter;
    /**
     * Index into timeLengths of the countdown last started. It starts at 0 and is advanced before
     * each countdown begins.
     */
    private int mTimes = 0;
    /**
     * Countdown lengths handed to the presenter's startCountDown, chosen by mTimes after each
     * successful code request.
     */
    private int[] timeLengths = {DEFAULT_VALUE, 60, 60, 120, 300, 600};
    private boolean mCheckSmsCode;
    private String mPhoneNum;
    /**
     * Stays null until the country picker returns a result, and a null value means no prefix is
     * sent.
     */
    private CountryRsp countryRsp;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;

    @Override
    public int getContentLayout() {
        return R.layout.activity_verification_login_new;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    /**
     * combineLatest emits only after both fields have emitted. RxTextView emits the current text
     * on subscribe, so the check runs once at startup and again on every edit to either field. The
     * two filter results are merged and passed to VerifyResultConsumer on the main thread.
     */
    @Override
    public void initView() {
        // 对部分控件改变时，给定一致的业务逻辑控制
        Observable.combineLatest(
                RxTextView.textChangeEvents(mEtPhone).map(VerifyNotEmptyFilter.INSTANCE),
                RxTextView.textChangeEvents(mEtCode).map(VerifyLengthOver3Filter.INSTANCE),
                VerifyFormCombiner.INSTANCE
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyResultConsumer(this));
    }


    @Override
    public void initData() {
    }


    public static final int DEFAULT_VALUE = 0;


    /**
     * One handler serves all five bound ids. The telephone entry dials a fixed number and needs no
     * input.
     */
    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvLogin, R.id.tvTel, R.id.tvCountry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCountry:
                NavigateManager.startChooseCountryAct(this);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGetCode:
                getSmsCode();
                break;
            case R.id.tvLogin:
                ViewUtils.closeKeyBroad(this);
                submitUserLogin();
                break;
            case R.id.tvTel:
                NavigateManager.callPhone(this, "02100000000");
                break;
            default:
                break;

        }
    }

    private void getSmsCode() {
        // mPhoneNum is updated only when the trimmed number is non-empty. An empty field shows a
        // toast and sends no request.
        String getMobile = LogStrings.getTrimmedText(mEtPhone);
        if (!TextUtils.isEmpty(getMobile)) {
            mPhoneNum = getMobile;
            mPresenter.getVerificationCode(getCountryCode(), getMobile);
        } else {
            mCheckSmsCode = false;
            showToast(R.string.phone_error);
        }
    }

    public String getCountryCode() {
        // A missing country and code "86" both give an empty prefix, while a picked code such as
        // "852" is returned unchanged.
        if (countryRsp == null || countryRsp.code.equals("86"))
            return "";

        return countryRsp.code;
    }

    /**
     * 快速登录
     */
    private void submitUserLogin() {
        if (TextUtils.isEmpty(LogStrings.getTrimmedText(mEtPhone))) {
            showToast(getString(R.string.phone_error));
            return;
        }

        // The empty check above tests the trimmed text, and the trimmed number is what gets stored
        // and sent.
        mPhoneNum = LogStrings.getTrimmedText(mEtPhone);
        // The code is sent exactly as typed, without trimming. Its length is only checked by the
        // initView stream.
        mPresenter.onUserLogin(getCountryCode(), mPhoneNum, mEtCode.getText().toString());
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.verification_login));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter over, so the presenter can call back as
        // soon as it is used.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void getVerificationCodeSuccess() {
        // Disables the button and greys it out until finishCountDown restores it, which blocks a
        // new request during the wait.
        mTvGetCode.setEnabled(false);
        mCheckSmsCode = true;
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_gray_bb));

        showToast(String.format(getString(R.string.success), getString(R.string.get_verification_code)));

        // Stay on the longest wait once the end of the list is reached
        if (mTimes < timeLengths.length - 1) {
            mTimes++;
        }
        // Worked trace: the first success moves mTimes from 0 to 1 and waits 60. Later successes
        // wait 60, 120, 300 and then 600. Every success after that keeps index 5 and waits 600
        // again.
        mPresenter.startCountDown(timeLengths[mTimes]);

    }

    @Override
    public void showCountDown(String second) {
        mTvGetCode.setText(second);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.get_verification_code));
        // Restores the enabled state, label and white colour that getVerificationCodeSuccess
        // changed.
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_white));
    }

    @Override
    public void onError(String requestCode) {
        showToast(requestCode);
    }

    @Override
    public void onLoginSuccess(LoginRes res) {
        // Marks the login as a non-quick login and saves the token before the profile request is
        // started.
        SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "0");
        AppUserInfoUitl.getInstance().saveAuthToken(res.authToken);

        mPresenter.getCustomerInfo();
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoRes res) {
        AppUserInfoUitl.getInstance().saveUserInfo(res);
        showToast(String.format(getString(R.string.success), getString(R.string.login)));
        // Stores the login flag and posts the event before finish(), so other screens learn of the
        // login even though this one closes.
        SharePreferenceUtils.putBoolean("loginType", true);
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));

        MPLogger.setUserId(AppUserInfoUitl.getInstance().getMobile());

        MPLogger.reportUserLogin(AppUserInfoUitl.getInstance().getMobile());
        // The sync channel is opened only when a mobile number was stored with the user info.
        if (!TextUtils.isEmpty(AppUserInfoUitl.getInstance().getMobile())) {
            MPDiagnose.initSyncChannel(this);
        }

        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result for the country picker's request code. The picked entity's
        // data is read as a CountryRsp.
        if (requestCode == NavigateManager.requestCode && resultCode == RESULT_OK) {
            PinnedHeaderCountryEntity countryEntity = (PinnedHeaderCountryEntity) data.getSerializableExtra("entity");

            countryRsp = (CountryRsp) countryEntity.getData();
            // For example, code "852" is shown as the English country name followed by "(+852)",
            // and other languages use the country field.
            if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                tvCountry.setText(countryRsp.countryEn + "(+" + countryRsp.code + ")");
            } else
                tvCountry.setText(countryRsp.country + "(+" + countryRsp.code + ")");

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every return to the foreground, so the floating view is removed each time this
        // screen becomes visible.
        FloatingViewManager.getInstance().remove();

    }

    /**
     * A confirmation event also starts the profile request, which leads into getUserInfoSuccess in
     * the same way as a normal login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.ConFirmSuccess isLoginSuccess) {
        mPresenter.getCustomerInfo();
    }


}
