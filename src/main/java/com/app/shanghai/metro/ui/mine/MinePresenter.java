/*
 * Backs the mine tab: each method sends one DataService request, registers it through
 * addDisposable, and reports the outcome to mView. The view's context is read from mView when each
 * request is built, and the callbacks call mView without a null check. The view must therefore
 * stay attached from the call until the answer. Three switches share systemconfigGet and differ
 * only in the key and in what they pass on.
 */
package com.app.shanghai.metro.ui.mine;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.app.shanghai.metro.output.SystemRsp;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

public class MinePresenter extends MineContract.Presenter {

    /** Configuration keys (systemConfig.get) of the switches the tab shows by. */
    static final String KEY_COUPON_PACK = "couponPackStatus";
    static final String KEY_INVOICE = "invoiceSwitch";
    static final String KEY_MEASUREMENT = "extendFunctionSwitch";

    /**
     * Set once by injection.
     */
    private final DataService mDataService;

    @Inject
    public MinePresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getCustomerInfo() {
        // The subscriber gets mView.context() at this point, so the view must already be attached.
        addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            public void next(GetUserInfoRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // Only errCode "9999" gets this far; the user info is stored in the shared
                // AppUserInfoUitl instance before the view shows it.
                AppUserInfoUitl.getInstance().saveUserInfo(res);
                mView.showCustomerInfo(res);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    /** A red point shows while any suggestion has replies the user has not seen. */
    @Override
    public void getSuggestionList() {
        // Only the first 20 suggestions are checked. One with noViewNum 0 and one with 3 give
        // true, and a failed request hides the point.
        addDisposable(mDataService.suggestionGetmysuggestionlistGet(1, 20, new BaseSubscriber<SuggestionListRes>(mView.context()) {
            @Override
            public void next(SuggestionListRes res) {
                boolean unseen = false;
                if (res.suggestionList != null) {
                    for (SuggestionListModel model : res.suggestionList) {
                        unseen |= model.noViewNum > 0;
                    }
                }
                mView.shouSuggestNum(unseen);
            }

            @Override
            public void onError(String code, String msg) {
                mView.shouSuggestNum(false);
            }
        }));
    }

    @Override
    public void getCouponPackStatus() {
        // showCard runs on every outcome. Only a "9999" answer first stores res.status through
        // AppConfig.setCouponPackstatus; otherwise the stored value is left as it was.
        addDisposable(mDataService.systemconfigGet(KEY_COUPON_PACK, new BaseSubscriber<SystemRsp>(mView.context()) {
            @Override
            public void next(SystemRsp res) {
                if (!"9999".equals(res.errCode)) {
                    mView.showCard();
                    return;
                }
                AppConfig.setCouponPackstatus(res.status);
                mView.showCard();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showCard();
            }
        }));
    }

    @Override
    public void getUnionJinRong() {
        addDisposable(mDataService.systemconfigGet(KEY_INVOICE, new BaseSubscriber<SystemRsp>(mView.context()) {
            @Override
            public void next(SystemRsp res) {
                // Invoices show only when status is exactly "1", so "0" or "true" give false.
                // errCode is not checked here, and a failed request also gives false.
                mView.showInvoice(StringUtils.equals("1", res.status));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showInvoice(false);
            }
        }));
    }

    @Override
    public void checkShowMesurem() {
        addDisposable(mDataService.systemconfigGet(KEY_MEASUREMENT, new BaseSubscriber<SystemRsp>(mView.context()) {
            @Override
            public void next(SystemRsp res) {
                // Same rule as invoices: only status "1" shows the extended functions, and failure
                // hides them.
                mView.showMesurem(StringUtils.equals("1", res.status));
            }

            @Override
            public void onError(String code, String msg) {
                mView.showMesurem(false);
            }
        }));
    }

    @Override
    public void getKeFuUrl() {
        addDisposable(mDataService.systemconfigkefuGeturlGet(new BaseSubscriber<getUrlRes>(mView.context()) {
            @Override
            public void next(getUrlRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // The URL goes to the view only with errCode "9999"; every other outcome reports
                // an error.
                mView.toKeFu(res.url);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }
}
