/*
 * Runs the Tianjin metro SDK flow for the pay channel screen and reports the results to the view.
 * tianJingOpen gets a code from the backend and hands it to getTjAuth, which stores openId and
 * token and registers the SDK user. Once registration succeeds it checks the QR code status: an
 * opened account loads both channel lists, otherwise the business is opened first and then synced
 * and loaded. Sign, unsign and default-channel calls forward to TJMetroSdk and call the matching
 * view method on success or showError on failure. The openId saved during authorisation is reused
 * by every later syncuserpayment call.
 */
package com.app.shanghai.metro.ui.payset.other.tianjin;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TianJinSdkRegisterUser;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.bwtinterface.OnGetAllPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnGetPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnOpenQrCodeBusinessCallBack;
import com.torderix.draneria.bwtinterface.OnQrCodeStatusCallBack;
import com.torderix.draneria.bwtinterface.OnSetDefaultPayChannelResultCallBack;
import com.torderix.draneria.bwtinterface.OnSignPayChannelResultCallBack;
import com.torderix.draneria.bwtinterface.OnUnSignPayChannelResultCallBack;
import com.torderix.draneria.entity.PayChannelEntity;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class TianJinPayListOpenListPresenter extends TianJinPayListOpenListContract.Presenter {

    private static final String TAG = "TianJinPayListOpenListPresenter";
    private DataService mDataService;

    /**
     * Null until getTjAuth succeeds; sync calls made earlier pass that null on.
     */
    private String openId;
    private String token;
    /**
     * Kept so detachView can remove this callback from the TianJinSdkRegisterUser singleton.
     */
    private TianJinSdkRegisterUser.ResultCallback resultCallback;
    private TianJinPayListOpenListContract.View view;

    @Inject
    public TianJinPayListOpenListPresenter(DataService service) {
        this.mDataService = service;
    }

    @Override
    public void getTjAuth(String code) {
        mDataService.getTjAuth(code, new BaseObserverNew<GetTJAuthorizeInfo>(mView) {

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void next(GetTJAuthorizeInfo result) {
                // The QR status query follows once the SDK user is registered.
                openId = result.openId;
                token = result.token;
                updateUserInfoSdk(openId, token);
            }
        });
    }

    //更新用户信息
    private void updateUserInfoSdk(String openId, String token) {
        // The callback is added to a shared singleton, so it must be removed in detachView or it
        // would keep calling a detached view.
        TianJinSdkRegisterUser.getInstance()
                .setOpenId(openId)
                .setToken(token)
                .addResultCallBack(resultCallback = new TianJinSdkRegisterUser.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        queryQrCodeStatus();
                    }

                    @Override
                    public void onError(String code, String message) {
                        LogUtil.d(TAG, "updateUserInfoSdk ------ s = " + code + " s1 = " + message);
                        mView.showError(code, message);
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes the callback registered in updateUserInfoSdk.
        TianJinSdkRegisterUser.getInstance().removeCallBack(resultCallback);
    }

    @Override
    public void openQrCodeBusiness() {
        TJMetroSdk.getInstance().openQrCodeBusiness(new OnOpenQrCodeBusinessCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "openQrCodeBusiness ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success() {
                // Syncs with an empty channel, so syncuserpayment does not call openSuccess for
                // this step.
                syncuserpayment("", openId);
                getPayList();
                getSignPayList();
            }
        });

    }

    @Override
    public void queryQrCodeStatus() {
        TJMetroSdk.getInstance().queryQrCodeStatus(new OnQrCodeStatusCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "queryQrCodeStatus ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success(boolean opened, @Nullable String userId) {
                // An opened account loads both lists directly; otherwise openQrCodeBusiness opens
                // it and then loads them.
                if (opened) {
                    getPayList();
                    getSignPayList();
                } else {
                    openQrCodeBusiness();
                }
            }
        });

    }

    @Override
    public void setDefaultPayWay(String id) {
        TJMetroSdk.getInstance().setDefaultPayChannel(id, new OnSetDefaultPayChannelResultCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "setDefaultPayWay ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success() {
                mView.setDefaultPayWaySuccess();
            }
        });
    }

    @Override
    public void unSignPayChannel(final String payWay, String pwId) {
        TJMetroSdk.getInstance().unSignPayChannel(payWay, pwId, new OnUnSignPayChannelResultCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "unSignPayChannel ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success() {
                mView.unSignChannelSuccess();
            }
        });
    }

    @Override
    public void signChannel(final String payWay, String schemeUrl) {
        // Pay ways "102" and "103" are signed with signPayChannel and the scheme URL. Any other
        // pay way goes through signUnionYSF using the view's context, and the scheme URL is
        // ignored.
        if (StringUtils.equals(payWay, "102") || StringUtils.equals(payWay, "103")) {
            TJMetroSdk.getInstance().signPayChannel(payWay, schemeUrl, new OnSignPayChannelResultCallBack() {
                @Override
                public void error(String code, String message) {
                    LogUtil.d(TAG, "signAliPayPayChannel ------ s = " + code + " s1 = " + message);
                    mView.showError(code, message);
                }

                @Override
                public void success() {
                    // The backend sync is started before the view is told of success; the view
                    // does not wait for it to finish.
                    syncuserpayment(payWay, openId);
                    mView.signChannelSuccess();
                }
            });
        } else {
            TJMetroSdk.getInstance().signUnionYSF(mView.context(), new OnSignPayChannelResultCallBack() {
                @Override
                public void error(String code, String message) {
                    LogUtil.d(TAG, "signYSFPayChannel ------ s = " + code + " s1 = " + message);
                    mView.showError(code, message);
                }

                @Override
                public void success() {
                    syncuserpayment(payWay, openId);
                    mView.signChannelSuccess();
                }
            });
        }
    }

    @Override
    public void getPayList() {
        TJMetroSdk.getInstance().getAllPayChannelList(new OnGetAllPayChannelListCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "getAllPayChannelList ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success(List<PayChannelEntity> payChannelEntityList) {
                mView.showPayList(payChannelEntityList);
            }
        });
    }

    @Override
    public void getSignPayList() {
        TJMetroSdk.getInstance().getPayChannelList(new OnGetPayChannelListCallBack() {
            @Override
            public void error(String code, String message) {
                LogUtil.d(TAG, "getPayChannelList ------ s = " + code + " s1 = " + message);
                mView.showError(code, message);
            }

            @Override
            public void success(List<PayChannelEntity> payChannelEntityList) {
                mView.showSignPayList(payChannelEntityList);
            }
        });
    }

    @Override
    public void attachView(TianJinPayListOpenListContract.View view) {
        super.attachView(view);
        this.view = view;
    }


    @Override
    public void syncuserpayment(String paychannel, String openId) {
        mDataService.interconnecttjSyncuserpaymentGet(paychannel, openId, new BaseObserverNew<ResponseData>(mView) {

            @Override
            public void next(ResponseData result) {
                // openSuccess is sent only for a real channel, so the empty-channel sync after
                // opening the business stays silent.
                if (!TextUtils.isEmpty(paychannel)) {
                    mView.openSuccess();
                }
            }
        });
    }


    /**
     * Read by the fragment when it syncs a channel that has finished signing.
     */
    public String getOpenId() {
        return openId;
    }

    @Override
    public void tianJingOpen() {
        mDataService.interconnecttjOpentjGet(new BaseObserverNew<TJOpenModel>(mView) {

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void next(TJOpenModel result) {

                // With empty data the chain stops here: no auth, no SDK registration and no list
                // load.
                if (!TextUtils.isEmpty(result.data)) {
                    getTjAuth(result.data);
                }
            }
        });
    }
}
