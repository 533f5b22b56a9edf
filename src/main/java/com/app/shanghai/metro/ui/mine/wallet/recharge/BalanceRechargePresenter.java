/*
 * Runs a balance top-up against the data service and Alipay's PayTask. initCashInfoData caches the
 * amount list in mAmounts, and getPayInfo looks the chosen configId up in it and creates a trade,
 * keeping the trade number from the order string in mTradeNo. alipayPayOrder then pays, and a
 * payment that is not confirmed is uploaded with that mTradeNo. The shared subscriber helper
 * passes on only responses whose errCode is "9999" and shows errMsg for the rest.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.CreateMetroPayTrade;
import com.app.shanghai.metro.input.SubmitMetroPayTradeReq;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.PaymentListRes;
import com.app.shanghai.metro.output.commonRes;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Balance recharge: the amounts (config type "recharge") and payment ways on offer, the recharge
 * trade for a chosen amount, paying it in Alipay's app and uploading the app's answer.
 */
public class BalanceRechargePresenter extends BalanceRechargeContact.Presenter {
    /**
     * Config type for the amounts list, and also the trade type when a recharge trade is created.
     */
    static final String RECHARGE = "recharge";
    /** Alipay's answer for a paid order. */
    static final String ALIPAY_PAID = "9000";

    private final DataService mDataService;
    /**
     * Filled by initCashInfoData. getPayInfo reads it and reloads the amounts when it is null or
     * lacks the configId.
     */
    private AmountsListRes mAmounts;
    /**
     * Set by getPayInfo from the trade's order string, and null when that string is empty.
     * submitMetroPayTrade sends it, so an upload before any trade sends null.
     */
    private String mTradeNo;

    @Inject
    public BalanceRechargePresenter(DataService dataService) {
        mDataService = dataService;
    }

    /** A subscriber that hands success on and shows refusals and failures. */
    private <T extends com.app.shanghai.metro.base.ResponseData> BaseSubscriber<T> subscriber(Next<T> next) {
        return new BaseSubscriber<T>(mView.context()) {
            @Override
            public void next(T res) {
                if (mView == null)
                    return;
                mView.hideLoading();
                // Only errCode "9999" counts as success here; any other code, null included, shows
                // errMsg.
                if (TextUtils.equals("9999", res.errCode)) {
                    next.next(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String errCode, String message) {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }
        };
    }

    /**
     * Success callback for subscriber, called only after the response has passed the "9999" check.
     */
    interface Next<T> {
        void next(T t);
    }

    /** The trade number in an Alipay order string (out_trade_no), else the whole string. */
    static String tradeNo(String orderStr) {
        // \\W+ skips the separators after the key, such as = or =", and \\w+ takes the letters,
        // digits and underscores that follow. For example, out_trade_no="AB12_3"&... gives AB12_3.
        // Without a match, the whole order string is used.
        Matcher m = Pattern.compile("out_trade_no\\W+(\\w+)").matcher(orderStr);
        return m.find() ? m.group(1) : orderStr;
    }

    @Override
    public void initCashInfoData() {
        mView.showLoading();
        addDisposable(mDataService.payconfigAmountslistGet(RECHARGE).subscribeWith(new BaseSubscriber<AmountsListRes>(mView.context()) {
            @Override
            public void next(AmountsListRes res) {
                if (mView == null)
                    return;
                mView.hideLoading();
                // Kept for getPayInfo even when the list is empty.
                mAmounts = res;
                // The view enables paying only for a non-empty list, else shows errMsg.
                mView.showCashData(res);
            }

            @Override
            public void onError(String errCode, String message) {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }
        }));
    }

    @Override
    public void getPaymentWayList() {
        addDisposable(mDataService.getPaymentWayList().subscribeWith(subscriber((PaymentListRes res) -> mView.showPaymentWayList(res))));
    }

    @Override
    public void initMyWalletData() {
        // null is passed as the request. The balance is shown only when the response carries
        // account info; otherwise the view is left as it was.
        addDisposable(mDataService.metropayGetaccountinfoPost(null, subscriber((MetroPayAccountInfoRes res) -> {
            if (res.metroPayAccountInfo != null) {
                mView.showAccountAmount(res.metroPayAccountInfo.accountBalance);
            }
        })));
    }

    /** Creates the recharge trade for the amount of configId; the amounts are loaded again when it is unknown. */
    @Override
    public void getPayInfo(String configId) {
        Amounts amounts = null;
        if (mAmounts != null && mAmounts.amountsList != null) {
            // No break, so with duplicate configIds the last match is used.
            for (Amounts a : mAmounts.amountsList) {
                if (TextUtils.equals(a.configId, configId)) {
                    amounts = a;
                }
            }
        }
        if (amounts == null) {
            // An unknown configId reloads the amounts and creates no trade; getPayInfo must be
            // called again after the reload.
            initCashInfoData();
            return;
        }
        mView.showLoading();
        // The trade is created for the matched entry's amountPayable, with "alipay" as the
        // channel.
        addDisposable(mDataService.metropayMetrotradecreatePost(new CreateMetroPayTrade(RECHARGE, amounts.amountPayable, "alipay"))
                .subscribeWith(subscriber((MetroTradeCreateRes res) -> {
                    // Recorded before the view gets the order string, so mTradeNo is already set
                    // when the Alipay answer is uploaded.
                    mTradeNo = TextUtils.isEmpty(res.orderStr) ? null : tradeNo(res.orderStr);
                    mView.getOrderStrSuccess(res);
                })));
    }

    /** Pays in Alipay's app; only a paid answer (9000) counts, any other is uploaded and shown. */
    @Override
    public void alipayPayOrder(PayTask payTask, String orderInfo) {
        addDisposable(mDataService.alipayPayOrder(payTask, orderInfo, new DisposableSubscriber<Map>() {
            @Override
            public void onNext(Map map) {
                if (mView == null)
                    return;
                PayResult payResult = new PayResult(map);
                if (TextUtils.equals(ALIPAY_PAID, payResult.getResultStatus())) {
                    mView.aliPayOrderSuccess(payResult);
                } else {
                    // The upload comes before the error is shown. The memo is shown when present,
                    // and the status code otherwise.
                    submitMetroPayTrade(payResult);
                    mView.onError(TextUtils.isEmpty(payResult.getMemo()) ? payResult.getResultStatus() : payResult.getMemo());
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failure of the pay call itself is only shown, not uploaded.
                if (mView != null)
                    mView.onError(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void submitMetroPayTrade(PayResult payResult) {
        // Fire-and-forget: the upload's success and failure are both ignored, and nothing is
        // shown.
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
}
