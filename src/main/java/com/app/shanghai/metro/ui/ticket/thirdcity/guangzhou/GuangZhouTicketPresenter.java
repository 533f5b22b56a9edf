/*
 * Drives the Guangzhou ride-code screen through the GZQRLib SDK and its GzPresenter calls. It
 * pushes results to two typings of the same attached object: mView for loading and messages, and
 * view for the QR code, pay type and URL. getQrCode picks production or test credentials and calls
 * GZQRLib.init only while appUserId is empty. After that it asks the view for the code and
 * requests the default pay channel. The appUserId from a successful init is the key that
 * finishTrip and getGuangZhouPayType send, and attachView must come before any call.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GuangZhouTicketPresenter extends ThirdCityPresenter {

    /**
     * Holds the same object as mView, cast to GuangZhouTicketContract.View, and is null after
     * detachView.
     */
    private GuangZhouTicketContract.View view;

    /**
     * 广州SDK初始化后返回的用户号
     **/
    private String appUserId;
    private String merchantId;

    /**
     * 广州地铁支付方式
     **/
    private String metroPayType;

    private String partnerId;

    private String appId;

    private String appSecret;

    @Inject
    public GuangZhouTicketPresenter(DataService dataService) {
        super(dataService);
        // merchantId is the Guangzhou city code as a string. The credential fields start empty and
        // are filled on each getQrCode call.
        this.merchantId = CityCode.CityCodeGz + "";
        partnerId = "";
        appId = "";
        appSecret = "";
        this.metroPayType = "";
    }

    /**
     * The cast throws ClassCastException unless the view is a GuangZhouTicketContract.View, and it
     * runs after super.attachView has already stored the view.
     */
    @Override
    public void attachView(ThirdCityContract.View view) {
        super.attachView(view);
        this.view = (GuangZhouTicketContract.View) view;
    }

    @Override
    public void detachView() {
        // Cleared before super.detachView, so callbacks that arrive later and check view for null
        // skip their updates.
        view = null;
        super.detachView();
    }

    /**************   广州SDK接口调用 ****************/
    /**
     * 初始化广州SDK（如需要）并获取乘车码
     */
    public void getQrCode() {

        if (mView != null) {
            mView.showLoading();
        }

        // The default workspace selects the production credentials and any other workspace the
        // test set. The same test also picks the environment flag passed to init.
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
            partnerId = AppConfig.gzPartnerId;
            appId = AppConfig.gzAppId;
            appSecret = AppConfig.gzAppSecret;
        } else {
            partnerId = AppConfig.gzPartnerIdTest;
            appId = AppConfig.gzAppIdTest;
            appSecret = AppConfig.gzAppSecretTest;
        }

        // An empty appUserId means no init has succeeded in this presenter. Once it has, a later
        // call skips straight to fetching the code and pay type.
        if (StringUtils.isEmpty(appUserId)) {
            GZQRLib.init(mView.context(),
                    partnerId,
                    appId,
                    appSecret,
                    AppUserInfoUitl.getInstance().getMobile(),
                    AppUserInfoUitl.getInstance().getUserId(),
                    null,
                    //0:test, 1:prod
                    AppInfoUtils.isDefaultWorkSpace(mView.context()) ? 1 : 0, new GZQRLib.OnGZQRLibListener() {
                        @Override
                        public void onResult(GZQRLibResult gzqrLibResult) {
                            // Only result code 10000 takes this branch. Here the loading indicator
                            // shown above is left for the pay-type request's onStart and onFinish
                            // to manage.
                            if (gzqrLibResult.getCode() == 10000) {
                                appUserId = gzqrLibResult.getAppUserId();
                                AppUserInfoUitl.getInstance().guangZhouAppuserId = appUserId;
                                if (view != null) {
                                    view.getQrCode();
                                }
                                getGuangZhouPayType();
                            } else if (mView != null) {
                                mView.hideLoading();
                                mView.showMsg(gzqrLibResult.getMessage());
                            }
                        }
                    });
        } else {
            if (view != null) {
                view.getQrCode();
            }
            getGuangZhouPayType();
        }
    }

    /**
     * 主动结束当前行程
     */
    public void finishTrip() {
        Map<String, Object> params = new HashMap<>();
        params.put("colorStr", "#ffffff");
        // appUserId is null here if no init has succeeded yet.
        params.put("appUserId", appUserId);

        if (mView != null) {
            GzPresenter.with(mView.context())
                    .call(GzApi.FINISH_TRIP, params, new GzCallBack() {
                        @Override
                        public void onFail(int code, String value) {
                            super.onFail(code, value);
                            if (mView != null) {
                                mView.showMsg(value);
                            }
                        }
                    });
        }
    }

    /**
     * 获取支持乘车码的支付方式列表
     */
    public void getGuangZhouPayType() {
        String path = GzApi.GET_PAYMENT_STATUS_LIST;
        HashMap<String, Object> map = new HashMap<>();
        // Sends no request while appUserId is still empty.
        if (StringUtils.isEmpty(appUserId)) return;
        map.put("appUserId", appUserId);
        if (mView != null) {
            GzPresenter.with(mView.context()).call(path, map, new GzCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (mView != null) {
                        mView.showLoading();
                    }
                }

                @Override
                public void onSuccess(APIResult result) {
                    super.onSuccess(result);
                    if (mView != null) {
                        // Each entry with isdefault "Y" is mapped by channel, "1" to the Alipay
                        // pay code and "2" to the WeChat code, and other channels are skipped.
                        // Example: entries {N,1} and {Y,2,name n} give one call,
                        // showCurrentType(WeChat code, n). With several defaults, each one
                        // triggers a call, in list order.
                        List<GuangZhouPayBean> list = JsonUtil.jsonToList(result.getData(), GuangZhouPayBean.class);
                        if (list != null) {
                            for (GuangZhouPayBean data : list) {
                                if (StringUtils.equals(data.isdefault, "Y")) {
                                    if (StringUtils.equals(data.channel, "1")) {
                                        view.showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode(), data.name);
                                    } else if (StringUtils.equals(data.channel, "2")) {
                                        view.showCurrentType(CityPayCode.CityPayCodeWechat.getCityPayCode(), data.name);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取乘车码使用协议链接
     */
    public void getAggreementUrl() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks the SDK for the link registered under the key H5_HELP_URL.
        map.put("url", "H5_HELP_URL");

        String url = GzApi.GET_HYPER_LINK;
        GzPresenter.with(mView.context()).call(url, map, new GzCallBack() {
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
            public void onSuccess(APIResult result) {
                super.onSuccess(result);
                // This map is the parsed response and shadows the request map. If the data does
                // not parse to a map, the view is given an empty URL.
                Map<String, String> map = JsonUtil.jsonToObject(result.getData(), Map.class);
                if (view != null) {
                    if (map != null) {
                        view.showUrl(map.get("url"));
                    } else {
                        view.showUrl("");
                    }

                }
            }
        });
    }

    /**************  END ****************/


    public String getAppUserId() {
        // Null or empty until the init callback in getQrCode succeeds.
        return appUserId;
    }


}
