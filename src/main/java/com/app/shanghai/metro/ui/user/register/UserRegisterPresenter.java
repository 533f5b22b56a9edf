/*
 * Registers a user in two server calls: getVerificationCode asks for a code of verifType "1", then
 * onUserRegister sends the phone, the code, the password and the channel. getChannel reads that
 * channel from the manifest, and startCountDown drives the resend timer. Only errCode "9999"
 * counts as a success; other codes and transport errors reach onError with the message only.
 */
package com.app.shanghai.metro.ui.user.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.RegisterRes;
import com.app.shanghai.metro.ui.user.CountDown;

import javax.inject.Inject;

public class UserRegisterPresenter extends UserRegisterContract.Presenter {

    /** verifType of a registration code. */
    static final String VERIF_TYPE_REGISTER = "1";

    private final DataService mDataService;

    @Inject
    public UserRegisterPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getVerificationCode(String countryCode, String phone) {
        mView.showLoading();
        addDisposable(mDataService.getMobileVerificationCode(countryCode, VERIF_TYPE_REGISTER, phone, new BaseSubscriber<MobileVerifRes>(mView.context()) {
            @Override
            public void next(MobileVerifRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getSmsCodeSuccess();
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }

    @Override
    public void startCountDown(int seconds) {
        // The text of each tick goes to showCountDown and the end goes to finishCountDown; the
        // countdown is registered with addDisposable like the requests.
        addDisposable(CountDown.start(seconds, text -> mView.showCountDown(text), () -> mView.finishCountDown()));
    }

    /** The install channel: the manifest's UMENG_CHANNEL meta-data, "" without one. */
    @Override
    public String getChannel(Context context) {
        try {
            // GET_META_DATA is required; without it metaData comes back null and the method always
            // returns "".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Uses get with String.valueOf rather than getString, because a channel written as
            // digits in the manifest is stored as a number, and getString would return null for
            // it.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup falls through to the empty channel.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onUserRegister(String countryCode, final String phone, String verifCode, final String password, String channel) {
        mView.showLoading();
        addDisposable(mDataService.userRegister(countryCode, phone, verifCode, password, channel, new BaseSubscriber<RegisterRes>(mView.context()) {
            @Override
            public void next(RegisterRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    // phone and password are final so this callback can hand them back to the
                    // view.
                    mView.registerSuccess(phone, password);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }
}
