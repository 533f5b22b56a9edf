/*
 * Fetches Guangzhou trip records and an invoice link through the GZQRLib library for the attached
 * view. initSdk picks production or test credentials according to the workspace. Until the library
 * has returned an app user id, initSdk initialises the library on each call and only then requests
 * the page; after that it calls getGuangZhouBillList straight away. Each library call reports
 * through a GzCallBack: its start and finish hooks show and hide the view's loading indicator, and
 * its success or failure hooks pass data or messages to showBillList, showUrl or onError.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GuangZhouBillBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.melrerex.gzmetrolite.ResponseCode;
import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.GzPresenter;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GuangZhouBillPresenter extends GuangZhouBillContract.Presenter {
    private DataService mDataSerivce;

    /**
     * Empty until GZQRLib.init reports success. initSdk checks whether it is set to decide if
     * initialisation is still needed, and it is sent with every trip-list request.
     */
    private String appUserId;

    private String merchantId = "" + CityCode.CityCodeGz ;

    /**
     * partnerId, appId and appSecret are overwritten by initSdk from AppConfig on every call, with
     * the set chosen by workspace.
     */
    private String partnerId = "";

    private String appId = "";

    private String appSecret = "";

    @Inject
    public GuangZhouBillPresenter(DataService mDataSerivce) {
        this.mDataSerivce = mDataSerivce;
    }

    /**
     * Requests the link stored under the "H5_INVOICE_URL" key. The response data is parsed as a
     * JSON map and its "url" entry goes to showUrl; if parsing gives null, showUrl receives "".
     */
    public void getFaPiaoUrl() {
        Map<String, Object> objectMap = LogStrings.newMapOfPair("url", "H5_INVOICE_URL");
        GzPresenter.with(mView.context()).call(GzApi.GET_HYPER_LINK, objectMap, new GzCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onSuccess(APIResult apiResult) {
                super.onSuccess(apiResult);
                Map map = JsonUtil.jsonToObject(apiResult.getData(), Map.class);
                if (mView != null) {
                    if (map != null) {
                        mView.showUrl((String) map.get("url"));
                    } else {
                        mView.showUrl("");
                    }
                }
            }
        }
        );
    }

    @Override
    public void getGuangZhouBillList(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("page", page);
        if (mView != null) {
            GzPresenter.with(mView.context()).call(GzApi.GET_TRIP_LIST, params, new GzCallBack() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (mView != null) {
                        mView.showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    if (mView != null) {
                        mView.onError(msg);
                    }
                }

                @Override
                public void onSuccess(APIResult apiResult) {
                    super.onSuccess(apiResult);
                    // A response can reach onSuccess with a code other than success; it is passed
                    // on as an error, so the view rolls back a load-more page just as it does for
                    // a failure.
                    if (apiResult.getCode() != ResponseCode.SUCCESS) {
                        mView.onError(apiResult.getMessage());
                        return;
                    }
                    // The parsed list goes straight to the view, which appends it to the rows
                    // already shown.
                    List<GuangZhouBillBean> guangZhouBillBeanList = JsonUtil.jsonToList(apiResult.getData(), GuangZhouBillBean.class);
                    mView.showBillList(guangZhouBillBeanList);
                }
            });
        }
    }

    public void initSdk(int page) {
        if (mView != null) {
            // The loading indicator is shown here, before initialisation, because initialisation
            // can take time before the library call's own onStart shows it again.
            mView.showLoading();
        }
        // The workspace check chooses both the credential set and the mode flag passed to init: 1
        // for the default workspace, 0 otherwise.
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
            partnerId = AppConfig.gzPartnerId;
            appId = AppConfig.gzAppId;
            appSecret = AppConfig.gzAppSecret;
        } else {
            partnerId = AppConfig.gzPartnerIdTest;
            appId = AppConfig.gzAppIdTest;
            appSecret = AppConfig.gzAppSecretTest;
        }
        if (StringUtils.isEmpty(appUserId)) {
            GZQRLib.init(mView.context(), partnerId, appId, appSecret, AppUserInfoUitl.getInstance().getMobile(), AppUserInfoUitl.getInstance().getUserId(), null, AppInfoUtils.isDefaultWorkSpace(mView.context()) ? 1 : 0, new GZQRLib.OnGZQRLibListener() {
                @Override
                public void onResult(GZQRLibResult gzqrLibResult) {
                    int resultCode = gzqrLibResult.getCode();
                    // On any code other than success, no list request is made and only the loading
                    // indicator is hidden.
                    if (resultCode == ResponseCode.SUCCESS) {
                        // Caching the id means later initSdk calls skip initialisation and request
                        // the list directly.
                        appUserId = gzqrLibResult.getAppUserId();
                        getGuangZhouBillList(page);
                    } else if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        } else {
            getGuangZhouBillList(page);
        }
    }
}
