/*
 * Binds a new phone number to the account. The user may pick a country, enters a phone number,
 * requests an SMS code, types the code and submits. Next is enabled from the latest pair of phone
 * and code checks combined by ValidityCombiner. Requesting a code posts the country code and
 * phone; errCode "9999" starts a countdown that keeps the get-code label disabled. Submitting
 * posts country code, SMS code and phone, and on "9999" opens the success screen with the number.
 * DataService is created in initData and must exist before either request. A destroyed flag set in
 * onDestroy guards late callbacks.
 */
package com.app.shanghai.metro.ui.mine.account.tieup;

import app.metro.tracking.util.LogStrings;
import app.rx.ButtonStateConsumer;
import app.rx.ElapsedSixtySecondsFilter;
import app.rx.EmptyTextFilter;
import app.rx.TextLengthOverThreeFilter;
import app.rx.ValidityCombiner;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.CountryRsp;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.user.country.PinnedHeaderCountryEntity;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TieUpNewPhoneActivity extends BaseActivity implements TieUpNewPhoneContract.View {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;
    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    @BindView(R.id.editCode)
    public EditText editCode;
    @BindView(R.id.btnNext)
    public Button btnNext;
    /**
     * Set to true only in onDestroy; getCode's success callback and the countdown check it before
     * touching views.
     */
    private boolean isDestroy;
    /**
     * Null until a country is picked in onActivityResult; getCountryCode reads it.
     */
    private CountryRsp countryRsp;
    /**
     * Built in initData; commit and getCode use it without a null check, so initData must run
     * before any click.
     */
    private DataService dataService;

    @Override
    public int getContentLayout() {
        return R.layout.activity_tie_up_newphone;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.newphonever));
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        dataService = new DataService(this);
    }

    @Override
    public void initView() {
        // combineLatest emits only after both fields have emitted once, and textChangeEvents emits
        // the current text on subscribe, so the button state is set at once and recomputed from
        // the newest pair on each edit.
        Observable.combineLatest(RxTextView.textChangeEvents(editPhone).map(EmptyTextFilter.INSTANCE),
                RxTextView.textChangeEvents(editCode).map(TextLengthOverThreeFilter.INSTANCE),
                ValidityCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ButtonStateConsumer(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: result of the country chooser
        if (requestCode == NavigateManager.requestCode && resultCode == RESULT_OK) {
            // The chosen entry arrives as the Serializable extra "entity", and its data is cast to
            // CountryRsp.
            PinnedHeaderCountryEntity entity = (PinnedHeaderCountryEntity) data.getSerializableExtra("entity");
            countryRsp = (CountryRsp) entity.getData();
            // The label uses the English name when the current language is "en", otherwise the
            // other name; with code "852" it reads "<name>(+852)".
            if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                tvCountry.setText(countryRsp.countryEn + "(+" + countryRsp.code + ")");
            } else {
                tvCountry.setText(countryRsp.country + "(+" + countryRsp.code + ")");
            }
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.tvCountry, R.id.tvGetCode, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCountry:
                NavigateManager.startChooseCountryAct(this);
                break;
            case R.id.tvGetCode:
                getSmsCode();
                break;
            case R.id.btnNext:
                commit();
                break;
        }
    }

    private void getSmsCode() {
        // An empty or blank phone number shows a toast and sends no request.
        if (!TextUtils.isEmpty(LogStrings.getTrimmedText(editPhone))) {
            getCode();
        } else {
            showToast(R.string.phone_error);
        }
    }

    public void commit() {
        // The loading indicator is hidden in each callback only while the activity is alive.
        showLoading();
        // Arguments go in the order country code, SMS code, phone number, all trimmed except the
        // country code.
        dataService.metroaccountChangebindPost(getCountryCode(), LogStrings.getTrimmedText(editCode), LogStrings.getTrimmedText(editPhone), new BaseObserver<commonRes>(this) {
            @Override
            public void onError(String errCode, String msg) {
                if (!isDestroyed()) {
                    TieUpNewPhoneActivity.this.onError(msg);
                    hideLoading();
                }
            }

            @Override
            public void next(commonRes data) {
                if (!isDestroyed()) {
                    hideLoading();
                    // errCode "9999" is success; any other code shows errMsg and keeps the user on
                    // this screen.
                    if (StringUtils.equals(data.errCode, "9999")) {
                        commitSuccess();
                    } else {
                        TieUpNewPhoneActivity.this.onError(data.errMsg);
                    }
                }
            }
        });
    }

    public void commitSuccess() {
        // Passes the trimmed phone text straight from the field to the success screen.
        NavigateManager.startTieUpSuccessNumAct(this, editPhone.getText().toString().trim());
    }

    public void getCode() {
        showLoading();
        // Sends the country code, the fixed value "5" and the trimmed phone number.
        dataService.getMobileVerificationCode(getCountryCode(), "5", LogStrings.getTrimmedText(editPhone), new BaseSubscriber<MobileVerifRes>(this) {
            @Override
            public void onError(String errCode, String msg) {
                if (!isDestroyed()) {
                    TieUpNewPhoneActivity.this.onError(msg);
                    hideLoading();
                }
            }

            @Override
            public void next(MobileVerifRes data) {
                // Here the loading indicator is hidden before the destroyed check, and the check
                // uses the isDestroy flag rather than isDestroyed().
                hideLoading();
                if (!isDestroy) {
                    if (StringUtils.equals(data.errCode, "9999")) {
                        getCodeSuccess();
                    } else {
                        TieUpNewPhoneActivity.this.onError(data.errMsg);
                    }
                }
            }
        });

    }

    public void getCodeSuccess() {
        // The get-code label is greyed and disabled for the whole countdown so no second request
        // can start.
        tvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));
        tvGetCode.setEnabled(false);
        // interval emits 0, 1, 2 … one second apart starting at once; take(61) keeps ticks 0 to 60
        // and then completes, about 60 seconds later. Each tick is mapped by
        // ElapsedSixtySecondsFilter before display.
        Flowable.interval(0, 1, TimeUnit.SECONDS).take(61).map(ElapsedSixtySecondsFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requesting Long.MAX_VALUE keeps Flowable.interval from failing for lack of
                // demand; addResource hands the subscription to the base activity, which onDestroy
                // passes to clearResourceOnDestroy.
                s.request(Long.MAX_VALUE);
                addResource(s);
            }

            @Override
            public void onNext(Long data) {
                if (!isDestroy) {
                    // Shows the mapped value followed by "S", for example 42 becomes "42S".
                    tvGetCode.setText(data + "S");
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // On completion the label is re-enabled, recoloured and reset to its prompt text,
                // unless the activity is already destroyed.
                if (!isDestroy) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.font_gray_3));
                    tvGetCode.setText(getString(R.string.get_verification_code));
                }
            }
        });
    }


    public void onError(String msg) {
        showMsg(msg);
    }

    public String getCountryCode() {
        // No chosen country or code "86" gives an empty string; any other code is sent as is, so
        // "852" gives "852".
        if (countryRsp != null && !countryRsp.code.equals("86")) {
            return countryRsp.code;
        } else {
            return "";
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so callbacks that arrive later skip their view updates.
        isDestroy = true;
        clearResourceOnDestroy();
    }
}
