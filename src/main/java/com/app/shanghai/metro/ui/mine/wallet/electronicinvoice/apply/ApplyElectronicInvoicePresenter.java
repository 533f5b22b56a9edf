/*
 * Runs the invoice-application screen's requests through DataService and reports each result back
 * to the attached view. It submits the invoice and resolves the buyer's company title through a
 * list search and a detail lookup. It also handles Alipay account authorization. toAlipayAuth
 * starts the SDK flow, and openAuthCallback receives the result. On success, checkIsAuth turns the
 * returned auth code into an authorized or unauthorized state through isAuth. unSubrieAuth always
 * reports the unauthorized state.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.output.AlipayAuthResp;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;
import com.app.shanghai.metro.output.InvoiceTitleResp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.RandomStringUtils;
import com.app.shanghai.metro.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ApplyElectronicInvoicePresenter extends ApplyElectronicInvoiceContract.Presenter {
    private DataService mDataService;
    /**
     * Last company name sent to the title search, used by queryCompany to drop repeated identical
     * queries.
     */
    private String companyName;

    @Inject
    public ApplyElectronicInvoicePresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void applayInvoice(AppInvoiceApply appInvoiceApply) {
        // The loading indicator is hidden in both next and onError, so it does not stay up after a
        // finished or failed submit.
        mView.showLoading();
        mDataService.invoiceApplyinvoicePost(appInvoiceApply, new BaseObserver<commonRes>(mView) {
            @Override
            public void next(commonRes commonRes) {
                // "9999" means the application was accepted
                mView.hideLoading();
                if (StringUtils.equals(commonRes.errCode, "9999")) {
                    mView.commitStatus("");
                } else {
                    mView.commitStatus(commonRes.errMsg);
                }

            }

            @Override
            public void onError(String errorCode, String message) {
                // An empty error code shows no message, and only the loading indicator is hidden.
                if(!TextUtils.isEmpty(errorCode)){
                    mView.commitStatus("当前系统繁忙，请稍后重试");
                }
                mView.hideLoading();
            }
        });
    }

    @Override
    public void checkIsAuth(String code) {
        // No loading indicator is shown here. A non-empty aliUid counts as authorized, and
        // anything else, including a failed request, reports not authorized.
        mDataService.invoiceAlipayauthGet(code, new BaseObserverNew<AlipayAuthResp>(mView) {
            @Override
            public void next(AlipayAuthResp model) {
                if (!TextUtils.isEmpty(model.aliUid)) {
                    mView.isAuth(true, model.aliUid);
                } else {
                    mView.isAuth(false, model.aliUid);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                mView.isAuth(false, "");
            }
        });
    }

    @Override
    public void queryCompany(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // companyName is updated before the request is made. If "A" is queried and then "A" again,
        // the second call returns here whatever the first call's outcome was.
        if(StringUtils.equals(companyName,name)){
            return;
        }
        companyName = name;
        mDataService.invoiceQueryinvoicetitlelistGet(name, new BaseObserverNew<InvoiceTitleResp>(mView) {

            // An empty onSubscribe replaces whatever BaseObserverNew does at subscription for this
            // query.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void next(InvoiceTitleResp invoiceTitleResp) {
                mView.showCompanyList(invoiceTitleResp.titleList);
            }
        });
    }

    @Override
    public void queryCompanyDetail(String name) {
        // Unlike queryCompany, there is no duplicate check, so each non-empty name triggers a
        // request.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mDataService.invoiceQueryinvoicetitledetailGet(name, new BaseObserverNew<InvoiceTitleDetailResp>(mView) {
            @Override
            public void next(InvoiceTitleDetailResp invoiceTitleDetailResp) {
                mView.showCompanyDetail(invoiceTitleDetailResp);
            }
        });
    }

    public OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            // The result can come in when no view is attached. In that case it is dropped
            // silently.
            if (mView == null) {
                return;
            }
            // Only result code 9000 with a non-empty auth_code in the bundle goes on to
            // checkIsAuth. Every other case shows the authorization_failed string.
            if (resultCode == 9000) {
                String code = bundle.getString("auth_code");
                if (!TextUtils.isEmpty(code)) {
                    checkIsAuth(code);
                } else {
                    mView.onError(mView.context().getString(R.string.authorization_failed));
                }
            } else {
                mView.onError(mView.context().getString(R.string.authorization_failed));
            }
        }


    };

    @Override
    public void toAlipayAuth(Activity activity) {
        Map<String, String> params = new HashMap<>();
        // The state parameter is a fresh 50-character random string appended to the auth URL on
        // each call.
        String url = LogStrings.newBuilderFromString("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=")
                .append(RandomStringUtils.getRandomString(50)).toString();
        params.put("url", url);
        OpenAuthTask openAuthTask = new OpenAuthTask(activity);
        // The SDK reports back through openAuthCallback, so the authorization state reaches the
        // view only via checkIsAuth.
        openAuthTask.execute("__alipaysdkexampleapp__", OpenAuthTask.BizType.AccountAuth,
                params, openAuthCallback, true);
    }

    @Override
    public void unSubrieAuth() {
        mDataService.invoiceCancelauthorizeGet(new BaseObserverNew<commonRes>(mView) {
            @Override
            public void next(commonRes model) {
                // Any response body is treated as a cancelled authorization, with a null uid.
                mView.isAuth(false, null);
            }
        });
    }
}
