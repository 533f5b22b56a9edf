/*
 * Shows a user's payment channels for the Guangzhou metro QR service and handles signing up,
 * cancelling and opening a card, using that service's library and the app's own DataService.
 * getPayList needs a library user id. When none is held yet, it runs initSdk, whose success
 * callback stores the id and calls getPayList again. signChannel launches an external signing flow
 * and records metroPayType; once checkOpenStatus sees an ACTIVE status it calls openCard, which
 * calls syncGuangZhouOpen to report that type, which then reloads the list. Each library call
 * shows loading on start and hides it on finish, checking that the view is still attached.
 */
package com.app.shanghai.metro.ui.payset.other.guangzhou;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.net.Uri;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GuangZhouOpenBean;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.output.commonRes;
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

public class GuangZhouPayListOpenListPresenter extends GuangZhouPayListOpenListContract.Presenter {
    @Inject
    public GuangZhouPayListOpenListPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    /**
     * App-side service used only by openCard and syncGuangZhouOpen; every other request goes
     * through the library's GzPresenter.
     */
    private DataService mDataService;
    /**
     * 广州城市代码
     */
    private String merchantId = LogStrings.buildString(CityCode.CityCodeGz, new StringBuilder(), "");
    /**
     * Id issued by the library after init. It stays null until initSdk succeeds, and every library
     * request here sends it, so getPayList treats an empty value as not yet initialised.
     */
    private String appUserId;
    /**
     * Credentials that initSdk picks from AppConfig: production values when the default workspace
     * is active, test values otherwise.
     */
    private String partnerId="";
    private String appId="";
    private String appSecret="";
    /**
     * Channel type saved by signChannel, "metropay" for channel 1 or "wechatmetropay" for channel
     * 2. syncGuangZhouOpen refuses to run while it is empty. It is held only in this presenter, so
     * a new instance starts empty.
     */
    private String metroPayType="";
    private int confirmCount = 0;
    @Override
    public void getPayList() {
        // An empty id means the library has not been initialised. initSdk fetches an id and calls
        // back into this method on success; if init fails, nothing further happens and no list is
        // shown.
        if (StringUtils.isEmpty(appUserId)){
            initSdk();
        }
        else{
            Map<String, Object> params = new HashMap<>();
            params.put("appUserId", appUserId);
            GzPresenter.with(mView.context()).call(GzApi.GET_PAYMENT_STATUS_LIST, params, new GzCallBack() {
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
                    // The parsed list is handed to the view as it is, with no null or empty check.
                    List<GuangZhouPayBean> list = JsonUtil.jsonToList(apiResult.getData(),GuangZhouPayBean.class);
                    if (mView!=null){
                        mView.showPayList(list);
                    }
                }
            });
        }

    }

    @Override
    public void checkOpenStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("force","Y");
        GzPresenter.with(mView.context()).call(GzApi.GET_GZ_OPEN_STATUS, params, new GzCallBack() {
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
                GuangZhouOpenBean guangZhouOpenBean = JsonUtil.jsonToObject(apiResult.getData(),GuangZhouOpenBean.class);
                // Only an ACTIVE status goes on to openCard. Any other parsed status ends
                // silently, while a body that does not parse shows the server's message.
                if (guangZhouOpenBean!=null){
                    if (StringUtils.equals(guangZhouOpenBean.status,"ACTIVE")){
                        // Passes the field; openCard's parameter of the same name shadows it
                        // inside that method.
                        openCard(appUserId);
                    }
                }
                else{
                    mView.showMsg(apiResult.getMessage());
                }
            }
        });
    }

    @Override
    public void signChannel(final String showChannel) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("channel", showChannel);
        GzPresenter.with(mView.context()).call(GzApi.GET_SIGN_PARAM, params, new GzCallBack() {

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
                if (mView!=null){
                    // The data is turned into a map whose "param" entry holds the signing value.
                    // For channel "1" it is opened as a URI, and for "2" it is sent to WeChat as
                    // the pre-signing id. Any other channel does nothing and leaves metroPayType
                    // unchanged.
                    Map<String,Object>resultMap = GsonUtils.toMap(apiResult.getData());
                    if (resultMap!=null){
                        String param = resultMap.get("param").toString();
                        if ("1".equals(showChannel)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(param));
                            mView.context().startActivity(intent);
                            // The type is recorded right after the external activity starts, so a
                            // later syncGuangZhouOpen can report which channel the user signed.
                            metroPayType="metropay";
                        } else if ("2".equals(showChannel)) {
                            String appid="YOUR_WECHAT_APP_ID";
                            // Creates a WeChat API client for this app id and sends an
                            // open-business web view request carrying the pre-signing id.
                            IWXAPI api = WXAPIFactory.createWXAPI(mView.context(), appid);
                            WXOpenBusinessWebview.Req wx_req = new WXOpenBusinessWebview.Req(); //初始化一个WXOpenBusinessWebview.Req
                            wx_req.businessType = 12; //businessType 为12
                            wx_req.queryInfo = LogStrings.newMapOfPair("pre_entrustweb_id", param); //queryInfo中包含预签约id
                            api.sendReq(wx_req); //向微信终端发送请求
                            //保存支付类型
                            metroPayType="wechatmetropay";
                        }
                    }
                    else{
                        mView.showMsg(apiResult.getMessage());
                    }
                }
            }
        });
    }

    public void confirmWxSign(String param) {}

    @Override
    public void terminateChannel(String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", appUserId);
        params.put("channel", channel);
        GzPresenter.with(mView.context()).call(GzApi.TERMINATE_CHANNEL, params, new GzCallBack() {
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
                // An ERROR_REQUEST_DATA code only adds an error dialog. The list is reloaded on
                // every success callback either way, so the view shows the server's current state
                // after a cancel.
                if (apiResult.getCode()==ResponseCode.ERROR_REQUEST_DATA) {
                    if (mView != null) {
                        mView.showErrorDialog(apiResult.getMessage());
                    }
                }
                getPayList();
            }
        });
    }

    @Override
    public void initSdk(){
        // Loading is hidden in the library's onResult callback, not in an onFinish as with the
        // other calls.
        if (mView != null) {
            mView.showLoading();
        }
        // The same workspace check picks both the credential set and the mode flag passed to init
        // (1 for the default workspace, 0 otherwise), so credentials and mode always match.
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())){
            partnerId= AppConfig.gzPartnerId;
            appId=AppConfig.gzAppId;
            appSecret=AppConfig.gzAppSecret;
        }
        else{
            partnerId=AppConfig.gzPartnerIdTest;
            appId=AppConfig.gzAppIdTest;
            appSecret=AppConfig.gzAppSecretTest;
        }
        // The mobile number and user id come from the app's user singleton and are passed to the
        // library along with the chosen credentials.
        GZQRLib.init(mView.context(), partnerId,appId, appSecret, AppUserInfoUitl.getInstance().getMobile(), AppUserInfoUitl.getInstance().getUserId(), null, AppInfoUtils.isDefaultWorkSpace(mView.context())?1:0, new GZQRLib.OnGZQRLibListener() {
            @Override
            public void onResult(GZQRLibResult result) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // Only SUCCESS stores the id, both here and in the shared user singleton where
                // other code can read it, and then reloads the list. Other codes just hide loading
                // and leave appUserId empty, so the next getPayList retries init.
                if (result.getCode()==ResponseCode.SUCCESS){
                    appUserId = result.getAppUserId();
                    AppUserInfoUitl.getInstance().guangZhouAppuserId=appUserId;
                    getPayList();
                }
            }
        });
    }

    @Override
    public void getAggreementUrl() {
        // Asks for the hyperlink registered under the H5_AGREEMENT_URL key; the response's "url"
        // entry is what the view shows.
        Map<String, Object> params = LogStrings.newMapOfPair("url", "H5_AGREEMENT_URL");
        GzPresenter.with(mView.context()).call(GzApi.GET_HYPER_LINK, params, new GzCallBack() {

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
                // If the data parses to a map, its "url" entry is shown; otherwise an empty string
                // is shown, so the view always gets exactly one showUrl call while attached.
                Map<String,Object> jsonObject = JsonUtil.jsonToObject(apiResult.getData(),Map.class);
                if (mView!=null){
                    if (jsonObject!=null){
                        mView.showUrl((String) jsonObject.get("url"));
                    }
                    else{
                        mView.showUrl("");
                    }

                }
            }
        });
    }

    @Override
    public void clearConfirmCount() {
        // Resets the counter to zero; this is the only place the shown code writes it after
        // creation.
        this.confirmCount=0;
    }

    @Override
    public void syncGuangZhouOpen() {
        if (mView != null){
            // With no recorded channel type there is nothing to report, so the user is asked to
            // choose a payment method again and no request is sent.
            if (StringUtils.isEmpty(metroPayType)){
                mView.showMsg("请重新选择支付方式");
                return;
            }
            // On success the list is reloaded so the new channel shows up; error handling is left
            // to BaseObserverNew.
            mDataService.interconnectgzSyncuserpaymentPost(metroPayType,new BaseObserverNew<ResponseData>(mView) {
                @Override
                public void next(ResponseData apiResult) {
                    getPayList();
                }

            });
        }
    }

    @Override
    public void openCard(String appUserId) {
        // Uses the parameter, not the field. The request runs on the io scheduler and is observed
        // on the main thread, because the follow-up touches the view.
        mDataService.interconnectOpencardGet(merchantId,appUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverNormal<commonRes>(mView) {
            @Override
            public void next(commonRes res) {
                // A successful open goes on to report metroPayType, which completes the chain of
                // open, sync and list refresh.
                syncGuangZhouOpen();
            }
        });
    }
}
