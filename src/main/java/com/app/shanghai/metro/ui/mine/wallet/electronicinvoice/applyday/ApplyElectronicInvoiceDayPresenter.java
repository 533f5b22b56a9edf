/*
 * Presenter for the invoice activity: it sends the invoice request, looks up company names and
 * company detail as the user types, and reads, starts or cancels Alipay authorization, reporting
 * each result back through the view. Authorization takes two steps: toAlipayAuth opens the Alipay
 * auth task, and that task's callback passes the returned auth code to checkIsAuth, which reports
 * the user id to the view. The last company name queried is kept, so the same text is not looked
 * up twice in a row.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.applyday;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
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

import javax.inject.Inject;

public class ApplyElectronicInvoiceDayPresenter extends ApplyElectronicInvoiceDayContract.Presenter {

    private DataService mDataService;
    /**
     * Last name sent to the title-list query; used to skip repeated lookups.
     */
    private String companyName;

    @Inject
    public ApplyElectronicInvoiceDayPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void applayInvoice(AppInvoiceApply appInvoiceApply) {
        // The loading indicator is hidden in both result paths below.
        mView.showLoading();
        mDataService.invoiceApplyinvoiceDayPost(appInvoiceApply, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // With an error code, the user sees the busy message on the status screen; without
                // one, only the loading indicator is removed.
                if (!TextUtils.isEmpty(errorCode))
                    mView.commitStatus("当前系统繁忙，请稍后重试");
                mView.hideLoading();
            }

            @Override
            public void next(commonRes commonRes) {
                mView.hideLoading();
                // An errCode of "9999" passes an empty message to the status screen; any other
                // code passes the server's errMsg.
                if (StringUtils.equals(commonRes.errCode, "9999"))
                    mView.commitStatus("");
                else
                    mView.commitStatus(commonRes.errMsg);
            }
        });
    }

    @Override
    public void checkIsAuth(String authcode) {
        // A null authcode asks for the stored state; a code from the Alipay callback is sent for
        // the server to resolve. Any failure is reported to the view as not authorized with an
        // empty id.
        mDataService.invoiceAlipayauthGet(authcode, new BaseObserverNew<AlipayAuthResp>(mView) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                mView.isAuth(false, "");
            }

            @Override
            public void next(AlipayAuthResp alipayAuthResp) {
                if (!TextUtils.isEmpty(alipayAuthResp.aliUid)) {
                    mView.isAuth(true, alipayAuthResp.aliUid);
                } else {
                    mView.isAuth(false, alipayAuthResp.aliUid);
                }
            }
        });
    }

    @Override
    public void queryCompany(String companyName) {
        // Empty text and text equal to the previous query are ignored; for example, typing "AB"
        // then "ABC" sends two queries, but a second "ABC" event sends none. The name is stored
        // before the request, so a failed request is not retried for the same text.
        if (!TextUtils.isEmpty(companyName) && !StringUtils.equals(this.companyName, companyName)) {
            this.companyName = companyName;
            mDataService.invoiceQueryinvoicetitlelistGet(companyName, new BaseObserverNew<InvoiceTitleResp>(mView) {
                // This empty onSubscribe replaces the base observer's subscribe handling for this
                // lookup.
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void next(InvoiceTitleResp invoiceTitleResp) {
                    mView.showCompanyList(invoiceTitleResp.titleList);
                }
            });
        }
    }

    @Override
    public void queryCompanyDetail(String companyName) {
        if (!TextUtils.isEmpty(companyName)) {
            mDataService.invoiceQueryinvoicetitledetailGet(companyName, new BaseObserverNew<InvoiceTitleDetailResp>(mView) {
                @Override
                public void next(InvoiceTitleDetailResp invoiceTitleDetailResp) {
                    mView.showCompanyDetail(invoiceTitleDetailResp);
                }
            });
        }
    }

    @Override
    public void toAlipayAuth(Activity activity) {
        // The state parameter is a new random 50-character string for each attempt.
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK" + "&app_id=YOUR_ALIPAY_APP_ID"
                + "&scope=auth_user" + "&state=" + RandomStringUtils.getRandomString(50);
        HashMap<String, String> params = new HashMap<>();

        params.put("url", url);
        OpenAuthTask authTask = new OpenAuthTask(activity);
        // The result comes back in openAuthCallback.
        authTask.execute("__alipaysdkshmetro__", OpenAuthTask.BizType.AccountAuth, params, openAuthCallback, true);
    }

    @Override
    public void unSubrieAuth() {
        mDataService.invoiceCancelauthorizeGet(new BaseObserverNew<commonRes>(mView) {
            @Override
            public void next(commonRes commonRes) {
                // After cancelling, the view is told it is not authorized, with a null user id.
                mView.isAuth(false, null);
            }
        });
    }

    /**
     * 授权回调
     */
    public OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultMsg, Bundle bundle) {
            // Results that arrive after the view is detached are ignored.
            if (mView != null) {
                if (resultCode == 9000) {//9000为操作成功
                    // The auth code from a successful result goes to checkIsAuth; a missing code
                    // shows the authorization-failed message.
                    String authcode = bundle.getString("auth_code");
                    if (!TextUtils.isEmpty(authcode)) {
                        checkIsAuth(authcode);
                    } else {
                        mView.onError(mView.context().getString(R.string.authorization_failed));
                    }
                } else {
                    // 其他状态值则为授权失败
                    mView.onError(mView.context().getString(R.string.authorization_failed));
                }
            }
        }
    };

}
