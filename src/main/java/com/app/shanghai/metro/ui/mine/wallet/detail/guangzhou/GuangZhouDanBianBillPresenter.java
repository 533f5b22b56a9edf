/*
 * Loads the Guangzhou list of bills that need a supplement through the Guangzhou metro SDK, and
 * asks the SDK to make up a trip. initSdk picks production or test credentials from the workspace
 * and runs GZQRLib.init only while appUserId is empty. On success it stores the returned appUserId
 * and calls getGuangzhouSupBillList, which posts that id with status "NEEDSUP" and hands the
 * parsed beans to the view. appUserId is the state these calls share, and a list request made
 * before it is set sends a null appUserId.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GuangZhouDanBianBean;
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

public class GuangZhouDanBianBillPresenter extends GuangZhouDanBianBillContract.Presenter {

    private String merchantId=CityCode.CityCodeGz+"";
    private String partnerId ="";
    private String appId="";
    private String appSecret="";
    /**
     * Stays null until SDK init succeeds; once it is set, later initSdk calls skip init and go
     * straight to the list request.
     */
    private String appUserId;
    private DataService mDataSerivce;


    @Inject
    public GuangZhouDanBianBillPresenter(DataService dataService) {
        this.mDataSerivce = dataService;
    }

    @Override
    public void getGuangzhouSupBillList() {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId",appUserId);
        params.put("status","NEEDSUP");
        String url=GzApi.GET_SUP_LIST;
        // The SDK call needs the view's context, so with no view attached there is no request and
        // no loading state.
        if (mView!=null){
            GzPresenter.with(mView.context()).call(url, params, new GzCallBack() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (mView!=null){
                        mView.showLoading();
                    }
                }

                @Override
                public void onSuccess(APIResult result) {
                    super.onSuccess(result);
                    // The response data is parsed as a JSON array into a list of
                    // GuangZhouDanBianBean.
                    List<GuangZhouDanBianBean> guangZhouDanBianBeans = JsonUtil.jsonToList(result.getData(), GuangZhouDanBianBean.class);
                    mView.showSupList(guangZhouDanBianBeans);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mView!=null){
                        mView.hideLoading();
                    }
                }

            });
        }


    }

    public void initSdk() {
        if (mView!=null){
            mView.showLoading();
        }
        // The same workspace check chooses the credential set here and the 1 or 0 flag passed to
        // GZQRLib.init, so credentials and mode always match.
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())){
            partnerId = AppConfig.gzPartnerId;
            appId = AppConfig.gzAppId;
            appSecret = AppConfig.gzAppSecret;
        }else {
            partnerId = AppConfig.gzPartnerIdTest;
            appId = AppConfig.gzAppIdTest;
            appSecret = AppConfig.gzAppSecretTest;
        }
        if (StringUtils.isEmpty(appUserId)){
            // Init uses the logged-in user's mobile and user id from AppUserInfoUitl and reports
            // once through the listener.
            GZQRLib.init(mView.context(),partnerId,appId,appSecret, AppUserInfoUitl.getInstance().getMobile(), AppUserInfoUitl.getInstance().getUserId(),null, AppInfoUtils.isDefaultWorkSpace(mView.context())?1:0, new GZQRLib.OnGZQRLibListener() {
                @Override
                public void onResult(GZQRLibResult result) {
                    if (result.getCode()==ResponseCode.SUCCESS){
                        // Storing appUserId before the list request lets that request carry it and
                        // lets later initSdk calls skip init.
                        appUserId = result.getAppUserId();
                        getGuangzhouSupBillList();
                    } else if (mView!=null){
                        // On failure the list request never runs, so its onFinish never fires and
                        // the loading shown at the top of initSdk is hidden here.
                        mView.hideLoading();
                        mView.onError(result.getMessage());
                    }
                }
            });
        }else {
            getGuangzhouSupBillList();
        }
    }

    /**
     * Sends the bean's order type, water number and trade number with a fixed colour string of
     * "#ffffff". A null callback is passed, so the view gets no result and no loading state from
     * this call.
     */
    public void makeupTrip(GuangZhouDanBianBean guangZhouDanBianBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType",guangZhouDanBianBean.getOrderType());
        params.put("colorStr","#ffffff");
        params.put("waterNo",guangZhouDanBianBean.getWaterNo());
        params.put("trade_no",guangZhouDanBianBean.getTrade_no());
        String url=GzApi.MAKEUP_TRIP;
        GzPresenter.with(mView.context()).call(url, params,null);
    }
}
