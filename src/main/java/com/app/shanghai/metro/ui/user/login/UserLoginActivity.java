/*
 * Runs the account login screen: password login with a chosen country code, plus sign-in through
 * WeChat, Alipay and UnionPay. Clicks land in onViewClicked, which either calls the injected
 * presenter or opens another screen, and the presenter answers through the contract callbacks such
 * as onLoginSuccess and quickLoginSuccess. The login callbacks that succeed call
 * mPresenter.getCustomerInfo, and its reply, getUserInfoSuccess, saves the profile, posts a login
 * event and closes the screen. The WeChat handle api is created in initView and is used later by
 * the WeChat button and the mini program launch. The picked country stays in countryRsp until
 * onActivityResult replaces it.
 */
package com.app.shanghai.metro.ui.user.login;

import app.login.filter.InputChangeNegator;
import app.login.filter.InputChangeNegatorSecond;
import app.login.LoginFormConsumer;
import app.login.LoginInputCombiner;
import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mpaas.mas.adapter.api.MPDiagnose;
import com.mpaas.mas.adapter.api.MPLogger;
import com.veldevia.UPAuthStart;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLoginActivity extends BaseActivity implements UserLoginContract.View {
    /**
     * Points at the live screen from initData until onDestroy, and is null outside that span.
     */
    public static UserLoginActivity Instance = null;

    @BindView(R.id.etUserName)
    public
    EditText mEtUserName;
    @BindView(R.id.etPassWord)
    public
    EditText mEtPassWord;
    @BindView(R.id.tvLogin)
    public
    TextView mTvLogin;
    @BindView(R.id.tvWxLogin)
    public
    ImageView tvWxLogin;
    @BindView(R.id.ivEye)
    public
    ImageView ivEye;
    @BindView(R.id.tvCountry)
    public
    TextView tvCountry;
    @BindView(R.id.ivLoginBg)
    public
    ImageView ivLoginBg;

    /**
     * True while the password is masked; each ivEye click flips it together with the icon and the
     * input type.
     */
    private boolean isPassword = true;
    /**
     * Scope string handed to the UnionPay auth launch.
     */
    private String ScopeLogin = "upapi_user";
    /**
     * Kept from a WeChat quick login whose result code is "2", so that wechatLogin can later build
     * the bind-phone bundle from it.
     */
    private QuickLoginRes quickLoginRes;
    private QuickLoginReq quickLoginReq;
    /**
     * Country picked in the chooser; null until the chooser returns RESULT_OK, and read by
     * getCountryCode.
     */
    private CountryRsp countryRsp;
    /**
     * WeChat SDK handle created in initView; it stays null if creation throws.
     */
    private IWXAPI api;


    @Inject
    public UserLoginPresenter mPresenter;


    /**
     * Reads the UMENG_CHANNEL meta-data value from this app's manifest. It returns null when the
     * context is null, when there is no meta-data or key, or when the package lookup fails.
     */
    private String getChannel(Context mContext) {//获取渠道
        String msg = null;
        if (mContext == null) return msg;
        if (TextUtils.isEmpty("UMENG_CHANNEL")) {
            return msg;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                if (null != appInfo) {
                    Bundle metaData = appInfo.metaData;
                    if (null != metaData) {
                        msg = metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return msg;
        }
        return msg;
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // Runs after the Alipay auth step: the delivery token held by AppUserInfoUitl is sent as a
        // quick login, and the outcome comes back through quickLoginSuccess.
        mPresenter.userQuickLogin(AppUserInfoUitl.getInstance().getDeliveryToken());
    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // The AuthTask is bound to this activity so the Alipay SDK has a screen to show its auth
        // page from; the presenter runs it.
        AuthTask authTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(authTask);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_login_new;
    }


    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.login));
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    @OnClick({R.id.imgBack, R.id.tvCountry, R.id.tvLogin, R.id.tvWxLogin, R.id.tvRegister, R.id.tvCodeLogin, R.id.ivEye, R.id.tvForgetPwd, R.id.tvAliPayLogin, R.id.tvWeiboLogin, R.id.tvUnPayLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvCountry:
                //选择区号
                NavigateManager.startChooseCountryAct(this);
                break;
            case R.id.tvLogin:
                //登录
                ViewUtils.closeKeyBroad(this);
                // The password is trimmed, so leading and trailing spaces are never sent. The
                // country code is null when nothing was picked or when +86 was picked.
                mPresenter.onUserLogin(getCountryCode(), LogStrings.getTrimmedText(mEtUserName), mEtPassWord.getText().toString().trim());
                break;
            case R.id.tvWxLogin:
                //微信登录
                if (mPresenter.isWeixinAvilible(this)) {
                    // Asks WeChat for the user-info scope. sendReq only hands the request to the
                    // WeChat app and returns.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                } else {
                    showMsg(getString(R.string.PleaseinstallWeChatfirst));
                }
                break;
            case R.id.tvRegister:
                //注册
                NavigateManager.startUserRegisterAct(this);
                break;
            case R.id.tvCodeLogin:
                //验证码登录
                NavigateManager.startVerificationLoginAct(this);
                break;
            case R.id.ivEye://密码开关
                // Flips between the masked and plain states, changing the icon and the input type
                // together.
                if (isPassword) {
                    isPassword = false;
                    ivEye.setImageResource(R.drawable.ic_login_eye_visible);
                    // TYPE_CLASS_TEXT on its own shows plain characters; the other branch adds the
                    // password variation to mask them again.
                    mEtPassWord.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    isPassword = true;
                    ivEye.setImageResource(R.drawable.ic_login_eye);
                    mEtPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Moves the cursor back to the end after the input type changes, so typing carries
                // on after the last character.
                mEtPassWord.setSelection(mEtPassWord.getText().length());
                break;
            case R.id.tvForgetPwd:
                //忘记密码
                NavigateManager.startForgetPwdAct(this);
                break;
            case R.id.tvAliPayLogin:
                //支付宝登录
                mPresenter.getAliPayQuickLoginSign(this);
                break;
            case R.id.tvWeiboLogin:
                //微博登录
                break;
            case R.id.tvUnPayLogin:
                //银联登录
                UPAuthStart.LaunchUPActivity(this, AppConfig.unionPayId, ScopeLogin);
                break;
        }

    }

    /**
     * Returns the picked area code, or null when none was picked or the pick is China's "86".
     * Example: picking code "852" returns "852", while picking "86" returns null, the same as not
     * picking.
     */
    public String getCountryCode() {
        if (countryRsp != null) {
            if ((!countryRsp.code.equals("86"))) {
                return countryRsp.code;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }


    @Override
    public void getUserInfoSuccess(GetUserInfoRes getUserInfoRes) {
        // The refresh flag is cleared and the profile saved before the event is posted, so
        // subscribers that read AppUserInfoUitl see the new user.
        AppUserInfoUitl.getInstance().setRefresh(false);
        AppUserInfoUitl.getInstance().saveUserInfo(getUserInfoRes);
        showToast(getString(R.string.loginSuccess));
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));

        // The mobile number serves as the user id for mPaaS logging. The diagnose channel is
        // started only when a mobile number exists.
        MPLogger.setUserId(AppUserInfoUitl.getInstance().getMobile());
        MPLogger.reportUserLogin(AppUserInfoUitl.getInstance().getMobile());
        if(!TextUtils.isEmpty(AppUserInfoUitl.getInstance().getMobile())){
            MPDiagnose.initSyncChannel(this);
        }

        finish();

    }


    @Override
    public void onLoginFailed(String code, String msg) {
        showToast(msg);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(EventManager.RegisterSuccess registerSuccess) {
        // Once registration succeeds, logs in straight away with the area, phone and password
        // carried by the event.
        mPresenter.onUserLogin(registerSuccess.area, registerSuccess.phone, registerSuccess.password);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.ConFirmSuccess confirmSuccess) {
        // Marks the session as a normal login ("0") before the profile is fetched.
        SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "0");
        mPresenter.getCustomerInfo();
    }


    /**
     * A non-empty code is sent to the presenter for WeChat login. When realName is 1, the
     * bind-phone screen opens using the login key and source saved by the earlier
     * quickLoginSuccess.
     */
    public void wechatLogin(EventManager.WechatCode weChatLogin) {
        if (weChatLogin != null && !TextUtils.isEmpty(weChatLogin.code)) {
            mPresenter.wechatLogin(weChatLogin.code);
        }
        if (weChatLogin != null && weChatLogin.realName == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY", quickLoginRes.loginKey);
            bundle.putString("TYPE", quickLoginReq.loginSource);
            NavigateManager.startBindPhoneAct(this, bundle);
        }
    }

    /**
     * 快速登录
     */
    @Override
    public void quickLoginSuccess(QuickLoginRes quickLoginRes, QuickLoginReq quickLoginReq) {
        // Result code "1" means the user is logged in: the token is saved and the session is
        // marked as a quick login ("1"). Code "2" needs one more step. Any other code does nothing
        // here.
        if (TextUtils.equals("1", quickLoginRes.loginResultCode)) {
            AppUserInfoUitl.getInstance().saveAuthToken(quickLoginRes.authToken);
            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "1");
            mPresenter.getCustomerInfo();
        } else if (TextUtils.equals("2", quickLoginRes.loginResultCode)) {
            if ("wechat".equals(quickLoginReq.loginSource)) {
                // Saved so that wechatLogin can build the bind-phone bundle after the mini program
                // returns.
                this.quickLoginRes = quickLoginRes;
                this.quickLoginReq = quickLoginReq;
                // Opens the release build of the WeChat mini program named by the response, at the
                // authUrl path it also gives.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = quickLoginRes.userName; // 填小程序原始id
                req.path = quickLoginRes.authUrl;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            } else {
                Bundle bundle = new Bundle();
                // Alipay and UnionPay pass the response's loginKey, while Weibo passes the uid
                // from the request. Any other source leaves KEY unset and sends only TYPE.
                if ("alipay".equals(quickLoginReq.loginSource)) {
                    bundle.putString("KEY", quickLoginRes.loginKey);
                } else if ("weibo".equals(quickLoginReq.loginSource)) {
                    bundle.putString("KEY", quickLoginReq.weiboUid);
                } else if ("unionPay".equals(quickLoginReq.loginSource)) {
                    bundle.putString("KEY", quickLoginRes.loginKey);
                }
                bundle.putString("TYPE", quickLoginReq.loginSource);
                NavigateManager.startBindPhoneAct(this, bundle);
            }

        }
    }

    @Override
    public void onLoginSuccess(LoginRes loginRes) {
        // Handles password login: marks the session as normal ("0"), saves the token, then fetches
        // the profile.
        SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "0");
        AppUserInfoUitl.getInstance().saveAuthToken(loginRes.authToken);
        mPresenter.getCustomerInfo();

    }

    @Override
    public void toKeFu(String keFuUrl) {
        NavigateManager.startH5PageAct(this, "", keFuUrl);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so its callbacks have a screen to
        // reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initData() {
        Instance = this;
    }


    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        ImageLoaderUtils.dialpyResource(this,ivLoginBg,R.drawable.ic_login_bg);
        try {
            // A failure here is only printed, so api can remain null afterwards.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }catch (Exception e){
            e.printStackTrace();
        }
        // 密码中文不能输入
        mEtPassWord.addTextChangedListener(new EditTextWatcher(ivEye) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = mEtPassWord.getText().toString();
                String resultStr = StringUtils.filterInputPwd(text);
                if (!text.equals(resultStr)) {
                    mEtPassWord.setText(resultStr);
                    mEtPassWord.setSelection(resultStr.length());
                }
            }
        });

        // Each field's text events are mapped to a Boolean, and combineLatest pairs the latest of
        // both. RxTextView emits the current text on subscription, so the consumer receives a
        // first value at once and then one on every edit, on the main thread.
        Observable<Boolean> obsAccount = RxTextView.textChangeEvents(mEtUserName).map(InputChangeNegator.INSTANCE);
        Observable<Boolean> obsPassword = RxTextView.textChangeEvents(mEtPassWord).map(InputChangeNegatorSecond.INSTANCE);
        Observable.combineLatest(obsAccount, obsPassword, LoginInputCombiner.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginFormConsumer(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the floating view while this screen is showing.
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If a user is already logged in when the screen comes back to the front, it closes
        // itself.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the one that first
        // started the screen.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Instance = null;
    }

    /**
     * @param intent 返回的intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes through the UnionPay parser first, and the country chooser result is
        // checked afterwards. Status "00" carries an authcode, which is sent to the presenter for
        // UnionPay login.
        HashMap<String, String> resultMap = UPAuthStart.UPAuthActivityResult(intent);
        if (resultMap != null) {
            String status_code = resultMap.get("status_code");
            String errorCode = null;
            String eRrorMsg = null;
            switch (status_code) {
                case "00":
                    String authCode = resultMap.get("authcode");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String accountInfomation = simpleDateFormat.format(new Date());
                    mPresenter.unionPayLogin(authCode);

                    break;
                case "01":
                    break;
                case "02":
                    eRrorMsg = resultMap.get("errormsg");
                    errorCode = resultMap.get("errorcode");

                    break;

                default:
                    break;


            }

        }
        // On RESULT_OK from the chooser, the entity's data becomes the selected country. The label
        // uses the English name when the language is "en", for example countryEn "Hong Kong" with
        // code "852" gives "Hong Kong(+852)".
        if (requestCode == NavigateManager.requestCode) {
            if (resultCode == RESULT_OK) {

                PinnedHeaderCountryEntity result = (PinnedHeaderCountryEntity) intent.getSerializableExtra("entity");
                countryRsp = (CountryRsp) result.getData();
                if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                    tvCountry.setText(countryRsp.countryEn + "(+" + countryRsp.code + ")");
                } else {
                    tvCountry.setText(countryRsp.country + "(+" + countryRsp.code + ")");
                }
            }
        }
    }
}
