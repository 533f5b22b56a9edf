/*
 * Drives the payment-channel screen through DataService: it loads the channel list, the account
 * and the certification flag, routes a tap on the credit row, checks whether closing is allowed,
 * and unsigns. Every request goes through Answer, which drops answers once the view detaches,
 * hides loading, and separates errCode "9999" from refusals. Unsigning and the sign-status check
 * both end by reloading the list with CREDIT_URL, so the credit row shows its new status.
 */
package com.app.shanghai.metro.ui.mine.wallet.debitmode;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import javax.inject.Inject;

/**
 * The payment channels: the list, signing Alipay's credit (CREDIT, not yet NORMAL) through Alipay's
 * app, and closing a signed one: a negative balance must be paid first, and the server refuses
 * while a trip is unfinished.
 */
public class DebitModePrenenter extends DebitModeContact.Presenter {
    /**
     * Compared with TravelTypeModel.code to find the credit row.
     */
    static final String CREDIT = "CREDIT";
    /**
     * Compared with statusCode; any other status, null included, counts as not signed.
     */
    static final String SIGNED = "NORMAL";
    /** The return address of Alipay's credit signing, also the list's request. */
    static final String CREDIT_URL = "metro://alipaycredit";

    private final DataService mDataService;

    @Inject
    public DebitModePrenenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * Shared handling for every request in this class: subclasses supply ok and may override
     * refused, while next and onError deal with a detached view and the loading view for all of
     * them.
     */
    private abstract class Answer<T extends ResponseData> extends BaseSubscriber<T> {
        Answer(Context context) {
            super(context);
        }

        abstract void ok(T res);

        /** A refusal (errCode other than 9999): shown by default. */
        void refused(T res) {
            mView.onError(res.errMsg);
        }

        @Override
        public void next(T res) {
            if (mView == null)
                return;
            // Called on every answer, including answers to requests that never showed loading,
            // such as the list and account loads.
            mView.hideLoading();
            if (TextUtils.equals("9999", res.errCode)) {
                ok(res);
            } else {
                refused(res);
            }
        }

        @Override
        public void onError(String errCode, String message) {
            if (mView == null)
                return;
            mView.hideLoading();
            mView.onError(message);
        }
    }

    @Override
    public void getTravelTypeList(String url) {
        // The url goes to the service unchanged; reloads from inside this class pass CREDIT_URL.
        addDisposable(mDataService.getTravelTypeList(url).subscribeWith(new Answer<TravelTypeRes>(mView.context()) {
            @Override
            void ok(TravelTypeRes res) {
                mView.showTravelTypeList(res);
            }
        }));
    }

    /** Only the credit channel acts: a signed one offers closing, another goes to signing. */
    @Override
    public void checkAlypayStatus(TravelTypeModel model) {
        if (model == null || !TextUtils.equals(CREDIT, model.code)) {
            return;
        }
        if (TextUtils.equals(SIGNED, model.statusCode)) {
            mView.showSelectDialog();
        } else {
            // The view receives creditAuthLink unchanged as the sign parameters.
            mView.doCetrify(model.creditAuthLink);
        }
    }

    @Override
    public void initMyWalletData() {
        addDisposable(mDataService.metropayGetaccountinfoPost(null, new Answer<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            void ok(MetroPayAccountInfoRes res) {
                mView.showMyWalletData(res.metroPayAccountInfo);
            }
        }));
    }

    @Override
    public void checkCloseAlypayStatus(Context context, String accountBalance) {
        // Double.valueOf throws on null or on a non-number string, so accountBalance must be
        // numeric. For example, "-12.5" stops here with the recharge prompt and no request, while
        // "0" goes on to the server check.
        if (Double.valueOf(accountBalance) < 0) {
            mView.arrearageToRecharge();
            return;
        }
        mView.showLoading();
        // The user's open code comes from AppUserInfoUitl, and the answer uses the caller's
        // context rather than the view's.
        addDisposable(mDataService.payconfigCheckarrearsGet(AppUserInfoUitl.getInstance().getOpenCode())
                .subscribeWith(new Answer<ResponseData>(context) {
                    @Override
                    void ok(ResponseData res) {
                        mView.closeAlipayFirst();
                    }

                    @Override
                    void refused(ResponseData res) {
                        // Any refusal is taken as an unfinished trip, and errMsg is not shown.
                        mView.travelIsNotComplete();
                    }
                }));
    }

    @Override
    public void unsignCerdit() {
        mView.showLoading();
        addDisposable(mDataService.metropayAlipaycreditunsignPost().subscribeWith(new Answer<commonRes>(mView.context()) {
            @Override
            void ok(commonRes res) {
                getTravelTypeList(CREDIT_URL);
            }
        }));
    }

    @Override
    public void chekIsCerdity() {
        addDisposable(mDataService.getUserInfo(new Answer<GetUserInfoRes>(mView.context()) {
            @Override
            void ok(GetUserInfoRes res) {
                // Certified only when isCertBody is "1".
                mView.isCerdity(TextUtils.equals("1", res.isCertBody));
            }
        }));
    }

    /** On return from Alipay: a signed credit shows in the list; not signed yet changes nothing. */
    @Override
    public void getCerditSignStatus() {
        addDisposable(mDataService.queryAlipayCreditSignResult().subscribeWith(new Answer<commonRes>(mView.context()) {
            @Override
            void ok(commonRes res) {
                getTravelTypeList(CREDIT_URL);
            }

            @Override
            void refused(commonRes res) {
            }
        }));
    }
}
