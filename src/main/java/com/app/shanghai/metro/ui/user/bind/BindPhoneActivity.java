/*
 * Runs the phone-binding screen that follows a quick login returning a login key. initData reads
 * that key and a login type from the launch intent. initView wires the submit-enable logic and the
 * agreement links. Clicks request a verification code, pick a country or submit. Country choice
 * comes back through onActivityResult into countryRsp, which getCountryCode turns into the code
 * sent with each request. A successful bind stores the auth token and fetches user info;
 * getUserInfoSuccess saves that info, announces the login and closes the screen, while backing out
 * logs the user out.
 */
package com.app.shanghai.metro.ui.user.bind;

import abc.bind.BindPhoneConsumer;
import abc.bind.SubmitEnableCombiner;
import abc.bind.CodeTextMapper;
import abc.bind.PhoneTextMapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mpaas.mas.adapter.api.MPDiagnose;
import com.mpaas.mas.adapter.api.MPLogger;

import app.metro.tracking.util.LogStrings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {
    @Inject
    public BingPhonePresenter mPresenter;

    @BindView(R.id.etPhone)
    public EditText mEtPhone;

    @BindView(R.id.etCode)
    public EditText mEtCode;

    @BindView(R.id.tvGetCode)
    public TextView mTvGetCode;

    @BindView(R.id.tvSubmit)
    public TextView mTvSubmit;

    @BindView(R.id.tvCountry)
    public TextView tvCountry;

    @BindView(R.id.cbRegister)
    public CheckBox cbRegister;


    @BindView(R.id.tvTips)
    public TextView tvTips;

    /**
     * Login key and type sent with every bind; mType stays "alipay" unless the launch bundle
     * supplies both KEY and TYPE.
     */
    private String mLoginKey;
    private String mPhoneNum;
    private String mType = "alipay";

    private CountryRsp countryRsp;
    //倒计时时长
    private int[] timeLengths = {0,60,60,120,300,600};

    /**
     * Returns null both when no country has been chosen and when the chosen code is "86", so those
     * two cases send the same value to the presenter; any other choice sends its code, e.g. "852".
     */
    public String getCountryCode(){
        if(countryRsp!=null){
            if(countryRsp.code.equals("86")){
                return null;
            }
            return countryRsp.code;
        }
        return null;

    }


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_phone_new;
    }

    public static final String KEY = "KEY";
    public static final String TYPE = "TYPE";

    @Override
    public void initView() {

        // combineLatest emits only after each of the three sources has emitted once. The RxBinding
        // text and check streams emit their current value on subscribe, so BindPhoneConsumer gets
        // a first combined value right away and a new one on every edit or toggle.
        Observable.combineLatest(
                RxTextView.textChangeEvents(mEtPhone).map(PhoneTextMapper.INSTANCE),
                RxTextView.textChangeEvents(mEtCode).map(CodeTextMapper.INSTANCE),
                RxCompoundButton.checkedChanges(cbRegister),
                SubmitEnableCombiner.INSTANCE
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindPhoneConsumer(this));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.register_agree));
        String text1 = "《大都会用户服务条款》";
        String text2 = "《大都会隐私政策协议》";
        spannableStringBuilder.append(text1+"和");
        spannableStringBuilder.append(text2);
        // The offsets assume getString(R.string.register_agree) is exactly 7 characters. Each 《…》
        // title is 11 characters, so the first link covers 7 to 18, "和" sits at 18 and the second
        // link covers 19 to 30.
        spannableStringBuilder.setSpan(new NoUnderLineClickableSpan(){

            @Override
            public void onClick(@NonNull View widget) {
                NavigateManager.startH5PageAct(BindPhoneActivity.this,"","https://agreements.example/terms/591/index.html");
            }
        },7,7+text1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new NoUnderLineClickableSpan(){

            @Override
            public void onClick(@NonNull View widget) {
                NavigateManager.startH5PageAct(BindPhoneActivity.this,"","https://agreements.example/terms/410/index.html#/");
            }
        },(7+text1.length()+1),(7+text1.length()+1+text2.length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvTips.setText(spannableStringBuilder);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the press background on the link text.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Base span with an empty onClick that the two agreement links override. updateDrawState
     * paints link text in bg_theme and turns off the underline.
     */
    public class NoUnderLineClickableSpan extends ClickableSpan{

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState( TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.bg_theme));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1000 is handled. The entity extra's data is cast to
        // CountryRsp and shown as name plus code, e.g. "…(+86)", using countryEn when the app
        // language is "en".
        if(requestCode==1000&&resultCode==Activity.RESULT_OK){
            PinnedHeaderCountryEntity pinnedHeaderCountryEntity = (PinnedHeaderCountryEntity) data.getSerializableExtra("entity");
            countryRsp = (CountryRsp) pinnedHeaderCountryEntity.getData();
            if(AppLanguageUtils.getCurrentLanguage().equals("en")){
                tvCountry.setText(countryRsp.countryEn+"(+"+countryRsp.code+")");
            }else {
                tvCountry.setText(countryRsp.country + "(+" + countryRsp.code + ")");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.ConFirmSuccess event){
        mPresenter.commitBindPhone(getCountryCode(),mLoginKey,mType, LogStrings.getTrimmedText(mEtPhone),mEtCode.getText().toString(), AppUserInfoUitl.getInstance().getDeliveryToken());
    }

    @Override
    public void initData() {
        // The plain string extra is read first; a bundle holding both KEY and TYPE overrides the
        // key and also replaces the default type.
        mLoginKey = NavigateManager.getStringExtra(this);
        Bundle bundle = NavigateManager.getBundleExtra(this);
        if(bundle!=null&&bundle.containsKey(KEY)&&bundle.containsKey(TYPE)){
            mLoginKey = bundle.getString(KEY);
            mType = bundle.getString(TYPE);
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.bind_phone));
    }

    @Override
    public void getVerificationCodeSuccess(String msg) {
        // The get-code view stays disabled and grey until finishCountDown re-enables it, which
        // blocks repeat requests during the countdown.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_gray_bb));
        Toast.makeText(BindPhoneActivity.this, String.format(getString(R.string.success), getString(R.string.get_verification_code)), Toast.LENGTH_SHORT).show();
        mPresenter.startCountDown(timeLengths[1]);
    }

    @Override
    public void showCountDown(String second) {
        mTvGetCode.setText(second);
    }

    @Override
    public void finishCountDown() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.get_verification_code));
        mTvGetCode.setTextColor(getResources().getColor(R.color.bg_white));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so leaving this screen without binding, including
        // through ivBack, also clears the stored login.
        AppUserInfoUitl.getInstance().loginOut();
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoRes userInfo) {
        AppUserInfoUitl.getInstance().saveUserInfo(userInfo);
        showToast(String.format(getString(R.string.success), getString(R.string.login)));
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        MPLogger.setUserId(AppUserInfoUitl.getInstance().getMobile());
        MPLogger.reportUserLogin(AppUserInfoUitl.getInstance().getMobile());
        if(!TextUtils.isEmpty(AppUserInfoUitl.getInstance().getMobile())){
            MPDiagnose.initSyncChannel(this);
        }

        finish();
    }


    @OnClick({R.id.tvGetCode, R.id.tvSubmit, R.id.tvCountry, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvCountry:
                NavigateManager.startChooseCountryAct(this);
                break;
            case R.id.tvGetCode:
                // The code request and submit both send LogStrings.getTrimmedText of the field.
                String phone = LogStrings.getTrimmedText(mEtPhone);
                if(!TextUtils.isEmpty(phone)){
                    mPhoneNum = phone;
                    mPresenter.getVerificationCode(getCountryCode(),phone);
                }else {
                    showToast(R.string.phone_error);
                }
                break;
            case R.id.tvSubmit:
                // Submit reads the fields at click time rather than mPhoneNum, so a number edited
                // after the code request is the one submitted.
                mPresenter.submitBindPhone(getCountryCode(),mLoginKey,mType, LogStrings.getTrimmedText(mEtPhone),mEtCode.getText().toString(), AppUserInfoUitl.getInstance().getDeliveryToken());
                break;
        }
    }

    @Override
    public void quickLoginBindSuccess(QuickLoginBindRes res) {
        // Only code "1" stores the token and asks the presenter for customer info;
        // getUserInfoSuccess is the view callback that saves that info and closes the screen.
        // Other codes are ignored.
        if (TextUtils.equals("1", res.loginResultCode)) {
            AppUserInfoUitl.getInstance().saveAuthToken(res.authToken);
            mPresenter.getCustomerInfo();
        }
    }
}
