/*
 * Every request first asks the backend for authorisation through DataService. Only a "9999" answer
 * sets up RPSDK with the app and rider credentials and then runs the SDK query, so the SDK is set
 * up again before each query. SDK answers arrive through callbacks that check mView for null,
 * because the view may be detached by then. On offset 0 three SDK queries start together, and
 * their answers can reach the view in any order.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetInvoiceURLCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryAbnormalTripRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryMatchedRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryMatchingRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the Beijing trips through the subway-code SDK, after the backend's authorisation has set
 * up the SDK and its rider. The first page (offset 0) also brings the trips still being matched
 * and whether any trip needs a fare made up.
 */
public class BeiJingBillPresenter extends BeiJingBillContract.Presenter {

    /**
     * Used only for the authorisation call; the bills themselves come from SubwayCodeSdk.
     */
    private DataService mDataService;

    @Inject
    public BeiJingBillPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** Authorises the rider with the SDK, then runs next. */
    private void authorized(Runnable next) {
        // A failed authorisation, or one that returns a code other than "9999", reports an error
        // and never runs next, so no SDK query starts.
        mDataService.interconnectbjGetauthorizeinfoGet(new BaseObserver<BeiJIngAuthRsp>(mView) {
            @Override
            public void next(BeiJIngAuthRsp rsp) {
                if (!StringUtils.equals(rsp.errCode, "9999")) {
                    mView.onError(rsp.errMsg);
                    return;
                }
                // The SDK is initialised with the app credentials before the rider is set, and
                // both happen before next, which queries as that rider.
                RPSDK.getInstance().getService().initWithAppId(rsp.appId, rsp.appSecret, rsp.cityCode, rsp.industryCode);
                RPSDK.getInstance().getService().setUserOpenId(rsp.openId, rsp.token);
                next.run();
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void getBeiJingBillList(int offset) {
        authorized(() -> {
            // Only the first page also refreshes the trips still being matched and the
            // abnormal-trip flag; later pages fetch matched trips alone.
            if (offset == 0) {
                SubwayCodeSdk.queryMatchingRecordsList(new QueryMatchingRecordsListCallBack() {
                    @Override
                    public void onSuccess(ArrayList<RPGetMatchingRecordResBean> records) {
                        if (mView != null) {
                            mView.showBillMechingList(records);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (mView != null) {
                            mView.onError(message);
                        }
                    }
                });
                SubwayCodeSdk.queryAbnormalTripRecordsList(new QueryAbnormalTripRecordsListCallBack() {
                    @Override
                    public void onSuccess(ArrayList<RPAbnormalTripRecordResBean> records) {
                        if (mView != null) {
                            // A null or empty list means no trip needs a fare made up.
                            mView.hasDanBian(records != null && !records.isEmpty());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed check is shown as no abnormal trips rather than as an error.
                        if (mView != null) {
                            mView.hasDanBian(false);
                        }
                    }
                });
            }
            // The offset goes to the SDK as a small JSON text: offset 20 becomes {"offset":20}.
            SubwayCodeSdk.queryMatchedRecordsList("{\"offset\":" + offset + "}", new QueryMatchedRecordsListCallBack() {
                @Override
                public void onSuccess(ArrayList<RPGetMatchedRecordResBean> records) {
                    if (mView != null) {
                        mView.showBillMechedList(records);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (mView != null) {
                        // A failed matched-trips query reports an error even when the other two
                        // queries started for offset 0 succeed.
                        mView.onError(message);
                    }
                }
            });
        });
    }

    @Override
    public void getFapiaoUrl(String retriInvoiceNo) {
        // Authorises again before every invoice lookup, then hands the address the SDK returns to
        // the view.
        authorized(() -> SubwayCodeSdk.getInvoiceUrl(retriInvoiceNo, new GetInvoiceURLCallBack() {
            @Override
            public void onSuccess(String invoiceUrl) {
                if (mView != null) {
                    mView.showUrl(invoiceUrl);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        }));
    }
}
