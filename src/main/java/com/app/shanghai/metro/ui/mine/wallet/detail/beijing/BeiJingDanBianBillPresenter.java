/*
 * One call does the whole job. DataService fetches the authorisation, and a "9999" answer sets up
 * RPSDK with the app and rider credentials. Only then is the SDK asked for abnormal trips, and
 * their list goes to the view unchanged.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryAbnormalTripRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the Beijing trips that need a fare made up through the subway-code SDK, after the
 * backend's authorisation has set up the SDK and its rider. The SDK answers the whole list at
 * once, so every offset gets it.
 */
public class BeiJingDanBianBillPresenter extends BeiJingDanBianBillContract.Presenter {

    /**
     * Needed only for the authorisation call.
     */
    private DataService mDataService;

    @Inject
    public BeiJingDanBianBillPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getBeiJingBillList(int offset) {
        mDataService.interconnectbjGetauthorizeinfoGet(new BaseObserver<BeiJIngAuthRsp>(mView) {
            @Override
            public void next(BeiJIngAuthRsp rsp) {
                // Any other code stops here with errMsg, so the SDK is neither set up nor queried.
                if (!StringUtils.equals(rsp.errCode, "9999")) {
                    mView.onError(rsp.errMsg);
                    return;
                }
                // App credentials are set before the rider, and both before the query, which runs
                // as that rider.
                RPSDK.getInstance().getService().initWithAppId(rsp.appId, rsp.appSecret, rsp.cityCode, rsp.industryCode);
                RPSDK.getInstance().getService().setUserOpenId(rsp.openId, rsp.token);
                SubwayCodeSdk.queryAbnormalTripRecordsList(new QueryAbnormalTripRecordsListCallBack() {
                    @Override
                    public void onSuccess(ArrayList<RPAbnormalTripRecordResBean> records) {
                        if (mView != null) {
                            // The list is passed as the SDK gives it, without paging or filtering,
                            // and mView is checked first because the view may be gone when the SDK
                            // answers.
                            mView.AbnormalTripRecordsList(records);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike the flag query in BeiJingBillPresenter, a failure here reaches
                        // the view as an error.
                        if (mView != null) {
                            mView.onError(message);
                        }
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }
}
