/*
 * Shows an agreement page inside an embedded H5 web view and returns RESULT_OK once the user has
 * ticked the agreement box and tapped a confirm view. initView builds the page through addWebView,
 * which stores it in h5Page. initData then reads mechId from the launching intent and loads the
 * agreement URL for the first CityCode it equals, so the page must already exist when initData
 * runs or nothing is loaded. Links that ShareWebClient reports open in a separate H5 page
 * activity, and onDestroy tears the web view down.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebSettings;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.brarovex.ShareWebClient;

import java.util.ArrayList;
import java.util.List;

public class ThirdCityCommonOpenSureActivity extends BaseActivity {

    /**
     * Agreement page addresses, one for each CityCode branch in initData; tianjing is served from
     * a different host than the rest.
     */
    private static final String changzhou = "https://rules.example/site/571/index.html";
    private static final String chongqing = "https://rules.example/site/631/index.html";
    private static final String qingdao = "https://rules.example/site/577/index.html";
    private static final String suzhou = "https://rules.example/site/574/index.html";
    private static final String tianjing = "https://static.transit-partner.example/tj-app-h5/protocol/user.html";
    private static final String wenzhou = "https://rules.example/site/576/index.html";
    private static final String wuxi = "https://rules.example/site/572/index.html";
    private static final String xiamen = "https://rules.example/site/575/index.html";

    @BindView(R.id.cbContract)
    public CheckBox mCbContract;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.webOpenSure)
    public FrameLayout webOpenSure;
    /**
     * Read from the launching intent in initData and compared against the CityCode constants to
     * choose the page.
     */
    public String mechId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_third_open_sure;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mechId = NavigateManager.getStringExtra(this);

        // h5Page is set only by addWebView, so if setup failed there, nothing loads. The branches
        // are tried in order and only the first matching code loads a URL; a mechId that matches
        // none leaves the frame blank.
        if (h5Page != null) {
            if (LogStrings.isCityCodeEqual(CityCode.CityCodeWz, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(wenzhou);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeXm, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(xiamen);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeSz, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(suzhou);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeQd, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(qingdao);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeWx, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(wuxi);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeCz, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(changzhou);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeCq, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(chongqing);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeTj, new StringBuilder(), "", mechId)) {
                h5Page.getWebView().loadUrl(tianjing);
                // Only the CityCodeTj branch replaces the title set in initView; the new title
                // asks to enable payment authorisation.
                setActivityTitle("开通支付授权");
            }
        }
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.Instructionsforopening));
        tvSure.setText(getString(R.string.sure));

        addWebView();
    }

    private H5Page h5Page;

    private List<H5Plugin> lPlugin = new ArrayList<>();

    /**
     * Builds the H5 page with fixed container flags, attaches its content view so it fills
     * webOpenSure, and then wires link handling and storage settings. Any exception is swallowed,
     * so a failure partway leaves the frame empty and h5Page possibly null; initData and onDestroy
     * both cope with a null h5Page.
     */
    public void addWebView() {
        try {
            Bundle params = new Bundle();
            params.putBoolean("showTitleBar", true);
            params.putBoolean("showToolBar", true);
            params.putBoolean("showLoading", false);
            params.putBoolean("pullRefresh", true);
            params.putBoolean("showOptionMenu", false);
            params.putBoolean("canPullDown", true);
            params.putBoolean("readTitle", true);
            params.putString("backBehavior", "back");

            H5Bundle bundle = new H5Bundle();
            bundle.setParams(params);
            H5Service h5Service = H5Utils.findServiceByInterface(H5Service.class.getName());
            // The user-agent provider is registered on the H5Service before createPage; it joins
            // the current UA with "app/metro" through LogStrings.concatPairPlain.
            h5Service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider() {
                @Override
                public String getUa(String currentUA) {
                    return LogStrings.concatPairPlain(currentUA, "app/metro");
                }
            });

            h5Page = h5Service.createPage(this, bundle);
            h5Page.getPluginManager().register(lPlugin);

            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webOpenSure.addView(h5Page.getContentView(), mParams);
            // URLs reported through onReceiveUrl open in a separate H5 page activity with an empty
            // title instead of in this frame; onPageFinished hides the loading indicator.
            h5Page.getWebView().setWebViewClient(new ShareWebClient(new ShareWebClient.onReceiveUrlAllListener() {
                @Override
                public void onReceiveUrl(String url) {
                    NavigateManager.startH5PageAct(ThirdCityCommonOpenSureActivity.this, "", url);
                }

                @Override
                public void onPageFinished() {
                    hideLoading();
                }
            }));
            // DOM storage, database and app cache are switched on so page scripts can use these
            // web storage features inside the container.
            APWebSettings apWebSettings = h5Page.getWebView().getSettings();
            apWebSettings.setDomStorageEnabled(true);
            apWebSettings.setDatabaseEnabled(true);
            apWebSettings.setAppCacheEnabled(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void setActionBar() {

    }

    @OnClick({R.id.tvContract, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both views confirm the same way once the agreement is ticked: they set the result to
            // OK and close.
            case R.id.tvContract:
            case R.id.tvSure:
                // While the box is unticked a click does nothing: no result is set and the screen
                // stays open.
                if (!mCbContract.isChecked()) {
                    break;
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If h5Page was never created, the exception from this call is caught, so teardown still
        // finishes after super.onDestroy.
        try {
            h5Page.getWebView().destroy();
        } catch (Exception e) {

        }
    }
}
