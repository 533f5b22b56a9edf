/*
 * Runs the Chongqing card-opening steps against DataService and reports back to the
 * ChongQingOpenContract view. The calls form a chain: openCard, then getPayList on success. Next,
 * sign(channel) runs after the user confirms, and queryOpenStatus runs when the fragment is shown
 * again. Last, sygnCq runs once a channel reports status "1". sign records a payType string and
 * launches the channel's own signing step: an Alipay URI or a WeChat mini program. sygnCq later
 * sends that string to the server. merchantId is built once in the constructor and reused by both
 * openCard and sign.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.chongqing;

import abc.common.SharedHelpers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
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

@PerActivity
public class ChongQingOpenPresenter extends ChongQingOpenContract.Presenter {

    private DataService mDataService;

    /**
     * Set only by a successful sign response for channel "01", "02" or "03". It stays null until
     * one arrives and is later passed to sygnCq.
     */
    private String payType;
    private String merchantId;

    @Inject
    public ChongQingOpenPresenter(DataService dataService) {
        StringBuilder builder = new StringBuilder();
        // Derived from the Chongqing city code through SharedHelpers.
        merchantId = SharedHelpers.appendCityCode(CityCode.CityCodeCq, builder, "");
        this.mDataService = dataService;
    }

    private void doVerify(String url) {
        // The server-supplied signParams is opened as a URI with ACTION_VIEW only when
        // hasApplication finds a handler. Otherwise the view shows a message instead.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url + ""));
            mView.context().startActivity(intent);
        } else {
            mView.showMsg("请先安装支付宝");
        }
    }

    /**
     * 判断支付宝支付业务是否可用
     *
     * @return true 支付宝支付业务可用, false 支付宝支付业务不可用
     */
    private boolean hasApplication() {
        boolean result = false;
        if (mView != null) {
            //查询是否有安装支付宝
            PackageManager manager = mView.context().getPackageManager();
            Intent action = new Intent(Intent.ACTION_VIEW);
            List list = SharedHelpers.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
            if (null != list && list.size() > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void getPayList() {
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
            @Override
            public void next(CQ_GetPayChannelList cq_getPaychannellist) {
                mView.showPayList(cq_getPaychannellist.payList);
            }
        });
    }

    @Override
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
                mView.showMsg(errMsg);
            }

            @Override
            public void next(commonRes entityRsp) {
                // Only errCode "9999" moves on to fetch the channel list. Any other code just
                // shows the server's errMsg.
                if ("9999".equals(entityRsp.errCode)) {
                    getPayList();
                } else {
                    mView.showMsg(entityRsp.errMsg);
                }
            }

        });
    }

    public void queryOpenStatus() {
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
            @Override
            public void next(CQ_GetPayChannelList cq_getPaychannellist) {
                // sygnCq is called once for each entry whose status is "1", always with the
                // payType stored by the last successful sign.
                if (cq_getPaychannellist.payList != null) {
                    for (ChannelPayDetail c : cq_getPaychannellist.payList) {
                        if (StringUtils.equals(c.status, "1")) {
                            sygnCq(payType);
                        }
                    }
                }
            }

        });
    }

    public void sign(String channel) {
        mDataService.interconnectwzBindcardPost(channel, merchantId, "metro://com.app.shanghai.metro.thirdopen", null, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {

                mView.hideLoading();
                // A failed sign request still polls the open status instead of reporting the
                // error.
                queryOpenStatus();

            }

            @Override
            public void next(PaySignRsp entityRsp) {
                mView.hideLoading();
                if (StringUtils.equals("9999", entityRsp.errCode)) {
                    // Channel "01" only records payType and launches nothing. "02" opens
                    // signParams as a URI, and "03" uses signParams as the mini-program path.
                    if (StringUtils.equals(channel, "01")) {
                        payType = "unionmetropay";
                    } else if (StringUtils.equals("02", channel)) {
                        //支付宝签约
                        doVerify(entityRsp.signParams);
                        payType = "metropay";
                    } else if (StringUtils.equals("03", channel)) {
                        //微信签约
                        IWXAPI api = WXAPIFactory.createWXAPI(mView.context(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";
                        req.path = entityRsp.signParams;
                        // The release mini program is used in the default workspace, and the
                        // preview build everywhere else.
                        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//判断版本
                        } else {
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//判断版本
                        }
                        api.sendReq(req);
                        payType = "wechatmetropay";
                    }
                }
            }
        });
    }

    public void sygnCq(String payType) {
        mDataService.interconnectcqSyncuserpaymentPost(payType, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData entityRsp) {
                // Any successful sync response finishes the flow, whatever its content.
                mView.openSuccess();

            }

            @Override
            public void onError(String errCode, String errMsg) {
                // Errors go to the base observer's DontShowError rather than to the view, and
                // openSuccess is not called.
                super.DontShowError(errCode, errMsg);

            }
        });
    }
}
