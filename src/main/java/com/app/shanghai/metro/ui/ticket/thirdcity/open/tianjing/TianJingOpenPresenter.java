/*
 * Runs the opening sequence for the fragment. tianJingOpen fetches a string from DataService,
 * getTjAuth trades it for openId and token, and updateUserInfoSdk registers those with
 * TianJinSdkRegisterUser. On success, queryQrCodeStatus either lists the pay channels or first
 * opens the QR code business. Signing a channel and syncing it go through signChannel and
 * syncuserpayment, and the view reports success only when a non-empty pay way is synced. Every SDK
 * error callback passes its second string to mView.onError when a view is attached.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.tianjing;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TianJinSdkRegisterUser;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.bwtinterface.OnGetAllPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnOpenQrCodeBusinessCallBack;
import com.torderix.draneria.bwtinterface.OnQrCodeStatusCallBack;
import com.torderix.draneria.bwtinterface.OnSignPayChannelResultCallBack;
import com.torderix.draneria.entity.PayChannelEntity;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class TianJingOpenPresenter extends TianJingOpenContract.Presenter {
    private static final String TAG = "TianJingOpenPresenter";

    private DataService mDataService;
    private TianJingOpenContract.View view;

    /**
     * Kept so detachView can remove the same callback from the shared TianJinSdkRegisterUser.
     */
    private TianJinSdkRegisterUser.ResultCallback resultCallback;
    /**
     * Set only when getTjAuth succeeds and null before that. openQrCodeBusiness, signChannel and
     * the fragment, through getOpenId, pass it to syncuserpayment.
     */
    private String openId;
    private String token;

    @Inject
    public TianJingOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }


    @Override
    public void attachView(TianJingOpenContract.View view) {
        super.attachView(view);
        this.view = view;
    }

    /**
     * The callback is stored in resultCallback as it is registered. Each call replaces that
     * reference, so detachView removes only the last one.
     */
    private void updateUserInfoSdk(String openId, String token) {
        TianJinSdkRegisterUser.getInstance()
                .setOpenId(openId)
                .setToken(token)
                .addResultCallBack(resultCallback = new TianJinSdkRegisterUser.ResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        LogUtil.d(TAG, "updateUserInfoSdk ------ s = " + s + " s1 = " + s1);
                        if (mView != null) {
                            mView.onError(s1);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Registration done, so the status check can run, which chooses between
                        // listing channels and opening the business.
                        queryQrCodeStatus();
                    }
                });

    }

    @Override
    public void detachView() {
        super.detachView();
        TianJinSdkRegisterUser.getInstance().removeCallBack(resultCallback);
    }

    @Override
    public void openQrCodeBusiness() {
        TJMetroSdk.getInstance().openQrCodeBusiness(new OnOpenQrCodeBusinessCallBack() {
            @Override
            public void error(String s, String s1) {
                LogUtil.d(TAG, "openQrCodeBusiness ------ s = " + s + " s1 = " + s1);
                if (mView != null) {
                    mView.onError(s1);
                }
            }

            @Override
            public void success() {
                // An empty pay way records the user without calling openSuccess, and the channel
                // list is then shown so the user can pick one.
                syncuserpayment("", openId);
                getPayList();
            }
        });
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public void queryQrCodeStatus() {

        TJMetroSdk.getInstance().queryQrCodeStatus(new OnQrCodeStatusCallBack() {
            @Override
            public void error(String error, String msg) {
                LogUtil.d(TAG, "queryQrCodeStatus ------ s = " + error + " s1 = " + msg);
                if (mView != null) {
                    mView.onError(msg);
                }
            }

            @Override
            public void success(boolean hasOpenCard, @Nullable String qrCodeData) {
                // A card that is already open goes straight to the channel list. qrCodeData is not
                // used.
                if (hasOpenCard) {
                    getPayList();
                } else {
                    openQrCodeBusiness();
                }
            }
        });

    }

    @Override
    public void getPayList() {
        TJMetroSdk.getInstance().getAllPayChannelList(new OnGetAllPayChannelListCallBack() {
            @Override
            public void error(String s, String s1) {
                LogUtil.d(TAG, "getAllPayChannelList ------ s = " + s + " s1 = " + s1);
                if (mView != null) {
                    mView.onError(s1);
                }
            }

            @Override
            public void success(List<PayChannelEntity> payChannelEntityList) {
                if (mView != null) {
                    mView.showPayList(payChannelEntityList);
                }
            }
        });
        // 查询通卡支付方式列表
    }

    @Override
    public void getTjAuth(String authorizeString) {
        mDataService.getTjAuth(authorizeString,
                new BaseObserverNew<GetTJAuthorizeInfo>(mView) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void next(GetTJAuthorizeInfo info) {
                        openId = info.openId;
                        token = info.token;
                        updateUserInfoSdk(openId, token);
                    }
                });
    }

    @Override
    public void signChannel(String payWay, String returnUrl) {
        // "102" and "103" are signed through signPayChannel with returnUrl. Any other payWay, null
        // included, goes through signUnionYSF with the view's context and ignores returnUrl. Both
        // paths sync the pay way when they succeed.
        if (StringUtils.equals(payWay, "102") || StringUtils.equals(payWay, "103")) {
            TJMetroSdk.getInstance().signPayChannel(payWay, returnUrl, new OnSignPayChannelResultCallBack() {
                @Override
                public void error(String s, String s1) {
                    if (mView != null) {
                        mView.onError(s1);
                    }
                    LogUtil.d(TAG, "signAliPayPayChannel ------ s = " + s + " s1 = " + s1);
                }

                @Override
                public void success() {
                    syncuserpayment(payWay, openId);

                }
            });
        } else {
            TJMetroSdk.getInstance().signUnionYSF(mView.context(), new OnSignPayChannelResultCallBack() {
                @Override
                public void error(String s, String s1) {
                    if (mView != null) {
                        mView.onError(s1);
                    }
                    LogUtil.d(TAG, "signYSFPayChannel ------ s = " + s + " s1 = " + s1);
                }

                @Override
                public void success() {
                    syncuserpayment(payWay, openId);
                }
            });
        }
    }

    @Override
    public void syncuserpayment(String metropay, String openId) {
        // Reports the chosen pay way and openId to the server through DataService.
        mDataService.interconnecttjSyncuserpaymentGet(metropay, openId,
                new BaseObserverNew<ResponseData>(mView) {
                    @Override
                    public void next(ResponseData startTripOutput) {
                        // openSuccess fires only for a non-empty pay way. The empty call from
                        // openQrCodeBusiness just syncs and leaves the list visible.
                        if (!TextUtils.isEmpty(metropay)) {
                            mView.openSuccess();
                        }
                    }
                });
    }

    @Override
    public void tianJingOpen() {
        mDataService.interconnecttjOpentjGet(
                new BaseObserverNew<TJOpenModel>(mView) {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void next(TJOpenModel data) {
                        // An empty or null data string ends the chain quietly, and no auth,
                        // registration or list follows.
                        if (!TextUtils.isEmpty(data.data)) {
                            getTjAuth(data.data);
                        }
                    }
                });
    }
}
