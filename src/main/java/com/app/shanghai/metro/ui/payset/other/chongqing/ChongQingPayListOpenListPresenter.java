/*
 * Drives the Chongqing pay-channel opening screen. sign asks for a binding for a channel code. On
 * errCode "9999" it hands off to the matching external flow: none for "01", a URI opened through
 * doVerify for "02", or a WeChat mini program for "03". It also records a payType string.
 * queryOpenStatus later re-reads the channel list and calls sygnCq with that stored payType for
 * each entry with status "1". A sync that succeeds refreshes the list through getPayList, and
 * termination and openCard also end in getPayList. merchantId is built once in the constructor.
 */
package com.app.shanghai.metro.ui.payset.other.chongqing;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import javax.inject.Inject;

public class ChongQingPayListOpenListPresenter extends ChongQingPayListOpenListContract.Presenter {
    private String merchantId;
    private DataService mDataService;


    @Inject
    public ChongQingPayListOpenListPresenter(DataService dataService) {
        // Built from the Chongqing city code through LogStrings and then reused as the merchant id
        // by both sign and openCard.
        merchantId = LogStrings.appendCityCode(CityCode.CityCodeCq, new StringBuilder(), "");
        this.mDataService = dataService;
    }

    /**
     * Assigned only in sign's success branch, so it stays null until a sign succeeds;
     * queryOpenStatus passes whatever value it holds at that moment.
     */
    private String payType;

    /**
     * 查询开通情况
     */
    public void queryOpenStatus() {
        //查询支付开通情况
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
            @Override
            public void next(CQ_GetPayChannelList commonRes) {
                List<ChannelPayDetail> temp = commonRes.payList;
                if (temp != null) {
                    // Each entry with status "1" triggers its own sync with the same payType. Two
                    // open channels therefore mean two sync calls and, on success, two list
                    // refreshes.
                    for (ChannelPayDetail c : temp) {
                        if (StringUtils.equals(c.status, "1")) {
                            sygnCq(payType);
                        }
                    }
                }
            }
        });
    }


    //开通支付方式接口
    public void sign(String channelPay) {
        // onError hides loading and shows the error message.
        mDataService.interconnectwzBindcardPost(channelPay, merchantId, "metro://com.app.shanghai.metro.thirdopen", null, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                // sign never calls showLoading itself, yet both callbacks hide loading, so the
                // caller is expected to have shown it.
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(PaySignRsp models) {
                mView.hideLoading();
                // Only "9999" counts as success; any other errCode ends here with loading hidden
                // and no message.
                if (StringUtils.equals("9999", models.errCode)) {
                    if (StringUtils.equals(channelPay, "01")) {
                        ChongQingPayListOpenListPresenter.this.payType = "unionmetropay";
                    } else if (StringUtils.equals("02", channelPay)) {
                        // signParams is opened as a URI before payType is set. payType becomes
                        // "metropay" even when doVerify only reports that Alipay is missing.
                        doVerify(models.signParams);
                        ChongQingPayListOpenListPresenter.this.payType = "metropay";
                    } else if (StringUtils.equals("03", channelPay)) {
                        IWXAPI api = WXAPIFactory.createWXAPI(mView.context(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = models.signParams;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        // Picks mini program type 0 when AppInfoUtils reports the default
                        // workspace and type 2 otherwise.
                        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        } else {
                            req.miniprogramType = 2;
                        }
                        api.sendReq(req);
                        ChongQingPayListOpenListPresenter.this.payType = "wechatmetropay";
                    }
                }

            }
        });
    }

    public void sygnCq(String payType) {
        mDataService.interconnectcqSyncuserpaymentPost(payType, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData models) {
                getPayList();
            }

            @Override
            public void onError(String code, String msg) {
                super.DontShowError(code, msg);
            }
        });
    }

    /**
     * 支付宝跳转
     */
    private void doVerify(String authInfo) {
        if (hasApplication()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The "" prefix means a null authInfo is parsed as the text "null" rather than passing
            // null to Uri.parse.
            Uri uri = Uri.parse("" + authInfo);
            intent.setData(uri);
            mView.context().startActivity(intent);
        } else {
            mView.showMsg("请先安装支付宝");
        }
    }

    private boolean hasApplication() {
        if(mView!=null) {
            PackageManager manager = mView.context().getPackageManager();
            Intent action = new Intent(Intent.ACTION_VIEW);
            List list = LogStrings.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
            return list != null && list.size() > 0;
        }else{
            return false;
        }
    }

    /**
     * 解约
     */
    public void termination(String channelPay, String channelType) {
        mDataService.interconnectcqPayterminationGet(channelPay, channelType, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData models) {
                getPayList();
            }

            @Override
            public void onError(String code, String msg) {
                // The list is refreshed even after a failure, so the screen shows the server's
                // current state rather than the state before the call.
                super.onError(code, msg);
                //刷新一次界面
                getPayList();
            }
        });
    }


    /**
     * 获取支付状态列表
     */
    public void getPayList() {
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
            @Override
            public void next(CQ_GetPayChannelList commonRes) {
                // Unlike the charge-back presenter, the list is passed on unfiltered, so channels
                // in every status are shown.
                mView.showPayList(commonRes.payList);
            }
        });
    }

    public void openCard() {
        // The loading indicator shown here is hidden in both callbacks. The list is refreshed only
        // when errCode is "9999"; otherwise errMsg is shown.
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes models) {
                mView.hideLoading();
                if ("9999".equals(models.errCode)) {
                    getPayList();
                } else {
                    mView.showMsg(models.errMsg);
                }
            }
        });
    }
}
