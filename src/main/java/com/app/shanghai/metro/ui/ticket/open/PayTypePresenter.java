/*
 * Runs the pay-type step of opening riding. Most requests go through the subscriber helper, whose
 * errors hide loading and show the message, and through ok, which hides loading and lets only
 * "9999" reach the view. Two fields carry state between calls, so the calls must come in order:
 * initCashInfoData caches the pledge amounts that createRechargePledgeOrder looks up, and the
 * created order's trade number is what submitMetroPayTrade later uploads. A saved open type (2
 * before the credit link goes to Alipay, 0 on the checks) marks the pending step.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.CreateMetroPayTrade;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.SubmitMetroPayTradeReq;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.DayTicketListRsp;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Opening riding: loads the pay channels, opens the Alipay account or a bank channel (H5 page),
 * pays the pledge through Alipay's app and uploads the result, and checks the credit sign.
 */
public class PayTypePresenter extends PayTypeContact.Presenter {
    static final String SUCCESS = "9999";
    /** Alipay's answer for a paid order. */
    static final String ALIPAY_PAID = "9000";
    /**
     * Serves both as the amounts-list key and as the trade type of the pledge order.
     */
    static final String PLEDGE = "deposit";

    private final DataService mDataService;
    /**
     * Set only by a successful initCashInfoData; a failed reload keeps the previous list.
     */
    private AmountsListRes mAmounts;
    /**
     * Trade number of the last order that createRechargePledgeOrder made; null until then.
     */
    private String mTradeNo;

    @Inject
    public PayTypePresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * Returns false with no side effect once the view has gone. Otherwise it always hides the
     * loading indicator, and for any code other than SUCCESS it shows errMsg through onError
     * before returning false. Callers touch mView only after a true result.
     */
    private boolean ok(String errCode, String errMsg) {
        if (mView == null) {
            return false;
        }
        mView.hideLoading();
        if (TextUtils.equals(SUCCESS, errCode)) {
            return true;
        }
        mView.onError(errMsg);
        return false;
    }

    /**
     * Reads mView.context() at once, so it must be built while a view is attached. The given next
     * runs as it is, with no view check of its own; on error the helper hides loading and shows
     * the message.
     */
    private <T> BaseSubscriber<T> subscriber(Next<T> next) {
        return new BaseSubscriber<T>(mView.context()) {
            @Override
            public void next(T t) {
                next.next(t);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        };
    }

    interface Next<T> {
        void next(T t);
    }

    /** The order's trade number: out_trade_no of Alipay's order string, else the whole string. */
    static String tradeNo(String orderStr) {
        if (orderStr == null) {
            return null;
        }
        // For an order string containing out_trade_no="T123", the non-word run skips =" and the
        // group takes T123. The number stops at the first character that is not a letter, digit or
        // underscore, and a string without the key is returned whole.
        Matcher m = Pattern.compile("out_trade_no\\W+(\\w+)").matcher(orderStr);
        return m.find() ? m.group(1) : orderStr;
    }

    @Override
    public void getMetroPayTypeList() {
        mView.showLoading();
        addDisposable(mDataService.payconfigGet(subscriber((MetropayTypeRes res) -> {
            if (ok(res.errCode, res.errMsg)) {
                mView.showMetroPayTypeList(res);
            }
        })));
    }

    @Override
    public void getThirdMetroPayTypeList(String merchantId) {
        mView.showLoading();
        addDisposable(mDataService.thirdMetroPayTypeList(merchantId).subscribeWith(subscriber((MetropayTypeRes res) -> {
            if (ok(res.errCode, res.errMsg)) {
                mView.showMetroPayTypeList(res);
            }
        })));
    }

    @Override
    public void getTravelTypeList(String url) {
        // No loading indicator is shown here, though ok still hides one.
        addDisposable(mDataService.getTravelTypeList(url).subscribeWith(subscriber((TravelTypeRes res) -> {
            if (ok(res.errCode, res.errMsg)) {
                mView.showTravelTypeList(res);
            }
        })));
    }

    @Override
    public void getDayTickList() {
        mDataService.dayticketGetlistNewPost(new BaseObserver<DayTicketListRsp>(mView) {
            @Override
            public void next(DayTicketListRsp rsp) {
                // Day tickets fail silently: errors and non-success codes leave the view
                // untouched.
                if (mView != null && TextUtils.equals(SUCCESS, rsp.errCode)) {
                    mView.showDayTickList(rsp.list);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void initCashInfoData() {
        mView.showLoading();
        addDisposable(mDataService.payconfigAmountslistGet(PLEDGE).subscribeWith(new BaseSubscriber<AmountsListRes>(mView.context()) {
            @Override
            public void next(AmountsListRes res) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (TextUtils.equals(SUCCESS, res.errCode)) {
                    mAmounts = res;
                    mView.showCashData(res);
                } else {
                    // Non-success answers and failed requests both go to getCashDataFailed rather
                    // than to onError.
                    mView.getCashDataFailed(res.errCode, res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.getCashDataFailed(code, msg);
                }
            }
        }));
    }

    /** Creates the pledge order for the amount of configId loaded by initCashInfoData. */
    @Override
    public void createRechargePledgeOrder(String configId) {
        // Looks up configId among the cached pledge amounts; the loop has no break, so with
        // duplicate ids the last one wins.
        Amounts amounts = null;
        if (mAmounts != null && mAmounts.amountsList != null) {
            for (Amounts a : mAmounts.amountsList) {
                if (TextUtils.equals(a.configId, configId)) {
                    amounts = a;
                }
            }
        }
        // When nothing was loaded or the id is absent, the amounts are reloaded and no order is
        // made, so the caller must ask again after showCashData.
        if (amounts == null) {
            initCashInfoData();
            return;
        }
        mView.showLoading();
        addDisposable(mDataService.metropayMetrotradecreatePost(new CreateMetroPayTrade(PLEDGE, amounts.amountPayable, "alipay"))
                .subscribeWith(subscriber((MetroTradeCreateRes res) -> {
                    if (ok(res.errCode, res.errMsg)) {
                        // Saved for submitMetroPayTrade, which uploads the payment result under
                        // this number.
                        mTradeNo = tradeNo(res.orderStr);
                        mView.createOrderSuccess(res.orderStr);
                    }
                })));
    }

    /** Pays in Alipay's app; only a paid answer (9000) counts as recharged. */
    @Override
    public void alipayPayOrder(PayTask payTask, String orderInfo) {
        addDisposable(mDataService.alipayPayOrder(payTask, orderInfo, new DisposableSubscriber<Map>() {
            @Override
            public void onNext(Map map) {
                if (mView == null) {
                    return;
                }
                PayResult payResult = new PayResult(map);
                if (TextUtils.equals(ALIPAY_PAID, payResult.getResultStatus())) {
                    mView.aliPayOrderSuccess(payResult);
                } else {
                    submitMetroPayTrade(payResult);
                    // The message is Alipay's memo, or the bare status when the memo is empty.
                    mView.onError(TextUtils.isEmpty(payResult.getMemo()) ? payResult.getResultStatus() : payResult.getMemo());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void submitMetroPayTrade(PayResult payResult) {
        // Sends the trade number saved by createRechargePledgeOrder together with Alipay's status
        // and result string. The server's answer and any failure are ignored.
        mDataService.metropayMetrotraderesultuploadPost(new SubmitMetroPayTradeReq(mTradeNo, payResult.getResultStatus(), payResult.getResult()),
                new BaseObserver<commonRes>(mView) {
                    @Override
                    public void next(commonRes res) {
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    @Override
    public void openAliPayAccount() {
        mView.showLoading();
        addDisposable(mDataService.openMetroPayAccount().subscribeWith(subscriber((commonRes res) -> {
            // 3501 is rewritten to SUCCESS before ok sees it, so an account that is already open
            // also reaches openAliPayAccountSuccess.
            if (ok(TextUtils.equals("3501", res.errCode) ? SUCCESS : res.errCode, res.errMsg)) {
                mView.openAliPayAccountSuccess();
            }
        })));
    }

    /** A bank channel opens on its H5 page; the user's state is read again on return. */
    @Override
    public void openBankPayAccount(String accessType) {
        mView.showLoading();
        // Only accessType is filled in; the other three request fields are sent as empty strings.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(new GetUnionMetroPayAccessUrl(accessType, "", "", ""),
                subscriber((UnionMetropayAccessUrlRes res) -> {
                    if (ok(res.errCode, res.errMsg)) {
                        mView.getUnionPayAccessUrlSuccess(res.unionPageUrl);
                    }
                })));
    }

    @Override
    public void activeAlipayMetropayAccount() {
        addDisposable(mDataService.activeAlipayMetropayAccount().subscribeWith(new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void next(commonRes res) {
                if (mView != null) {
                    // ok's result doubles as the flag: openSuccess gets true only for SUCCESS. On
                    // failure, onError has already shown errMsg before openSuccess(false) is
                    // called.
                    mView.openSuccess(ok(res.errCode, res.errMsg));
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.openSuccess(false);
                    mView.onError(msg);
                }
            }
        }));
    }

    @Override
    public void getCerditSignStatus() {
        // Clears the open type that openThirdCerdit sets to 2 before the sign is queried.
        AppUserInfoUitl.getInstance().saveClickOpenType(0);
        addDisposable(mDataService.queryAlipayCreditSignResult().subscribeWith(subscriber((commonRes res) -> {
            if (ok(res.errCode, res.errMsg)) {
                mView.showCerditSignSuccess();
            }
        })));
    }

    /**
     * Opens the metro pay account (3501: already open), then hands the CREDIT travel type's
     * authorisation link to Alipay's app; type 2 checks the sign on return.
     */
    @Override
    public void openThirdCerdit(String url) {
        mView.showLoading();
        addDisposable(mDataService.openMetroPayAccount()
                .flatMap(res -> {
                    // Either code lets the chain go on to the travel types. Any other code throws,
                    // which ends the chain in the subscriber's onError with errMsg.
                    if (TextUtils.equals(SUCCESS, res.errCode) || TextUtils.equals("3501", res.errCode)) {
                        return mDataService.getTravelTypeList(url);
                    }
                    throw new Exception(res.getErrMsg());
                })
                .map(res -> {
                    if (!TextUtils.equals(SUCCESS, res.errCode)) {
                        throw new Exception(res.getErrMsg());
                    }
                    // The first CREDIT entry gives the link. A missing list, no CREDIT entry or a
                    // null link all yield an empty string, which still reaches doThirdVertry.
                    if (res.travelTypeList != null) {
                        for (TravelTypeModel type : res.travelTypeList) {
                            if (TextUtils.equals("CREDIT", type.code)) {
                                return type.creditAuthLink == null ? "" : type.creditAuthLink;
                            }
                        }
                    }
                    return "";
                })
                .subscribeWith(subscriber((String sign) -> {
                    // Hidden here because this success path does not go through ok.
                    mView.hideLoading();
                    AppUserInfoUitl.getInstance().saveClickOpenType(2);
                    mView.doThirdVertry(sign);
                })));
    }

    /** Refreshes the user; an opened account finishes opening (or the screen, from pay settings). */
    @Override
    public void getUserInfo(String fromType) {
        AppUserInfoUitl.getInstance().saveClickOpenType(0);
        addDisposable(mDataService.getUserInfo(subscriber((GetUserInfoRes res) -> {
            if (!ok(res.errCode, res.errMsg)) {
                return;
            }
            AppUserInfoUitl.getInstance().saveUserInfo(res);
            // Only an opened account moves the screen on; otherwise the refreshed user is saved
            // and nothing else happens.
            if ("1".equals(res.isOpenMetropay)) {
                // From "payset" or "wechat" the screen closes; from any other source the view gets
                // rechargeSuccess(false).
                if ("payset".equals(fromType) || "wechat".equals(fromType)) {
                    mView.finishActivity();
                } else {
                    mView.rechargeSuccess(false);
                }
            }
        })));
    }
}
