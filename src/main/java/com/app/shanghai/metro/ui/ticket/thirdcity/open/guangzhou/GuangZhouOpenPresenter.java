/*
 * Drives the Guangzhou metro QR SDK for the opening flow. The shared appUserId links the steps:
 * getPayList calls initSdk while the id is empty, and initSdk stores it and calls getPayList
 * again. getAggreementUrl hands a link to the view, and signChannel launches the external signing
 * app and records metroPayType. checkOpenStatus calls openCard once the status is ACTIVE, openCard
 * then calls syncGuangZhouOpen, and that posts metroPayType and reports openSuccess. signChannel
 * must therefore have succeeded before the sync runs.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou;

import abc.helper.CallHelper;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.GuangZhouOpenBean;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.GzPresenter;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class GuangZhouOpenPresenter extends GuangZhouOpenContract.Presenter {

    private DataService mDataService;
    /**
     * Built from CityCode.CityCodeGz and sent as the merchant argument of openCard.
     */
    private String merchantId = CallHelper.buildString(CityCode.CityCodeGz, new StringBuilder(), "");
    /**
     * partnerId, appId and appSecret stay empty until initSdk picks the production or test set.
     */
    private String partnerId = "";
    private String appId = "";
    private String appSecret = "";
    /**
     * Null until SDK init reports code 10000. signChannel and checkOpenStatus send it unchanged,
     * so they depend on a completed getPayList.
     */
    private String appUserId;
    /**
     * Set only after signChannel launches a signing app, and syncGuangZhouOpen stops with a
     * message while it is empty.
     */
    private String metroPayType = "";
    private int confirmCount = 0;

    @Inject
    public GuangZhouOpenPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void initSdk() {
        if (mView != null) mView.showLoading();
        // The default workspace selects the production credentials and anything else the test
        // ones. The same check supplies the 1/0 environment argument to GZQRLib.init.
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
            partnerId = AppConfig.gzPartnerId;//正式服务器
            appId = AppConfig.gzAppId;
            appSecret = AppConfig.gzAppSecret;


        } else {
            partnerId = AppConfig.gzPartnerIdTest;//营测服务器
            appId = AppConfig.gzAppIdTest;
            appSecret = AppConfig.gzAppSecretTest;

        }
        GZQRLib.init(mView.context(), partnerId, appId,
                appSecret, AppUserInfoUitl.getInstance().getMobile(), AppUserInfoUitl.getInstance().getUserId(), null, AppInfoUtils.isDefaultWorkSpace(mView.context()) ? 1 : 0,
                new GZQRLib.OnGZQRLibListener() {
                    @Override
                    public void onResult(GZQRLibResult result) {
                        // Code 10000 stores the id here and in the AppUserInfoUitl singleton, then
                        // re-enters getPayList, which now passes its empty check. Any other code
                        // hides the loading shown at the start and shows the SDK message without
                        // retrying.
                        if (result.getCode() == 10000) {
                            appUserId = result.getAppUserId();
                            AppUserInfoUitl.getInstance().guangZhouAppuserId = appUserId;
                            getPayList();
                        } else if (mView != null) {
                            mView.hideLoading();
                            mView.showMsg(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取广州通支持的支付方式
     */
    @Override
    public void getPayList() {
        // A null or empty id triggers initialisation instead. The failure branch of initSdk does
        // not call back here, so a failing init does not loop.
        if (StringUtils.isEmpty(appUserId)) {
            initSdk();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        GzPresenter.with(mView.context()).call(GzApi.GET_PAYMENT_STATUS_LIST, params, new GzCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) mView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onSuccess(APIResult result) {
                super.onSuccess(result);
                // The response data is parsed as a JSON array of pay beans and passed to the view
                // as is.
                List<GuangZhouPayBean> payMode = JsonUtil.jsonToList(result.getData(), GuangZhouPayBean.class);
                if (mView != null)
                    mView.showPayList(payMode);
            }
        });
    }

    @Override
    public void signChannel(String channel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("channel", channel);
        GzPresenter.with(mView.context()).call(GzApi.GET_SIGN_PARAM, params, new GzCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) mView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onSuccess(APIResult result) {
                super.onSuccess(result);
                if (mView != null) {
                    // A data payload that does not parse to a map falls through to showing the
                    // server message.
                    Map map = GsonUtils.toMap(result.getData());
                    if (map != null) {
                        String signParam = map.get("param").toString();
                        // Channel "1" treats the sign parameter as a URI and opens it with
                        // ACTION_VIEW.
                        if ("1".equals(channel)) {//支付宝
                            if (!hasApplication()) {
                                mView.showMsg("请先安装支付宝");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(signParam));
                            mView.context().startActivity(intent);
                            // metroPayType changes only after a launch. The early returns for a
                            // missing app keep whatever value was there before.
                            metroPayType = "metropay";
                        } else if ("2".equals(channel)) {//微信
                            if (!hasWxApplication()) {
                                mView.showMsg("请先安装微信");
                                return;
                            }
                            IWXAPI api = WXAPIFactory.createWXAPI(mView.context(), "YOUR_WECHAT_APP_ID");
                            WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                            req.businessType = 12; //固定填12
                            // For channel "2" the sign parameter is sent in the business request
                            // under the key pre_entrustweb_id.
                            req.queryInfo = CallHelper.newMapOfPair("pre_entrustweb_id", signParam);
                            api.sendReq(req);
                            metroPayType = "wechatmetropay";
                        }
                    } else {
                        mView.showMsg(result.getMessage());
                    }

                }

            }
        });
    }


    public void confirmWxSign(String res) {

    }

    private boolean hasApplication() {
        if (mView != null) {
            PackageManager manager = mView.context().getPackageManager();
            Intent action = new Intent(Intent.ACTION_VIEW);

            // 查询能处理 alipays:// 链接的应用
            List<ResolveInfo> list = CallHelper.queryUriActivities("alipays://", action, manager, action,
                    PackageManager.GET_RESOLVED_FILTER);
            if (list != null && list.size() > 0) {
                return true;
            }
            return false;
        }
        // Returns true when no view is attached, but signChannel only calls this while mView is
        // non-null.
        return true;
    }


    private boolean hasWxApplication() {
        if (mView != null) {
            // Scans every installed package for the name com.tencent.mm. A null list falls through
            // to false.
            List<PackageInfo> list = mView.context().getPackageManager().getInstalledPackages(0);
            if (list != null) {//判断是否安装微信客户端
                for (int i = 0; i < list.size(); i++) {
                    PackageInfo pi = list.get(i);
                    if (pi.packageName.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * 用户前往签约/开通
     */
    @Override
    public void getAggreementUrl() {
        // Requests the hyperlink registered under H5_AGREEMENT_URL. Its "url" field goes to
        // showUrl, or an empty string if the data does not parse.
        HashMap params = CallHelper.newMapOfPair("url", "H5_AGREEMENT_URL");
        GzPresenter.with(mView.context()).call(GzApi.GET_HYPER_LINK, params, new GzCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) mView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onSuccess(APIResult result) {
                super.onSuccess(result);
                Map<String, String> map = JsonUtil.jsonToObject(result.getData(), Map.class);
                if (mView != null) {
                    if (map != null) {
                        String url = map.get("url");
                        mView.showUrl(url);
                    } else {
                        mView.showUrl("");
                    }
                }
            }
        });
    }

    public void clearConfirmCount() {
        confirmCount = 0;
    }

    /**
     * 同步已开通的支付方式
     */
    @Override
    public void syncGuangZhouOpen() {
        if (mView != null) {
            // Without a recorded channel from signChannel there is nothing to sync, so the user is
            // asked to choose a payment method again.
            if (StringUtils.isEmpty(metroPayType)) {
                mView.showMsg("请重新选择支付方式");
                return;
            }
            mDataService.interconnectgzSyncuserpaymentPost(metroPayType, new BaseObserverNew<ResponseData>(mView) {
                @Override
                public void next(ResponseData responseData) {
                    // Any successful response is treated as opened, and the view switches to its
                    // success layout.
                    GuangZhouOpenPresenter.this.mView.openSuccess();
                }
            });
        }
    }

    /**
     * 开通并同步支付方式
     */
    @Override
    public void openCard(String type) {
        // checkOpenStatus passes appUserId as the type. The request runs on the io scheduler and
        // delivers to the main thread, where its success chains into syncGuangZhouOpen.
        mDataService.interconnectOpencardGet(merchantId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverNormal<commonRes>(mView) {
                    @Override
                    public void next(commonRes res) {
                        syncGuangZhouOpen();
                    }
                });
    }

    @Override
    public void checkOpenStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("force", "Y");
        GzPresenter.with(mView.context()).call(GzApi.GET_GZ_OPEN_STATUS, params, new GzCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) mView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onSuccess(APIResult result) {
                super.onSuccess(result);
                GuangZhouOpenBean bean = JsonUtil.jsonToObject(result.getData(), GuangZhouOpenBean.class);
                if (bean != null) {
                    // Only the exact status "ACTIVE" continues to openCard. Other statuses end
                    // silently, and an unparsable payload shows the server message.
                    if (StringUtils.equals(bean.status, "ACTIVE")) {
                        openCard(appUserId);
                    }
                } else {
                    mView.showMsg(result.getMessage());
                }

            }
        });
    }
}
