/*
 * Shows a third-city payment-authorization screen. initView sets the title and embeds an H5 web
 * page in the webOpenSure container. initData then chooses what that page loads from the launch
 * extra: five city codes map to fixed rule pages, and any other value is loaded as a URL. The
 * h5Page field links these steps, so addWebView must have created the page before initData can
 * load anything, and onDestroy tears the web view down. Confirming posts an EventManager.SureType
 * event on the default EventBus and closes the screen, but only while the contract checkbox is
 * ticked.
 */
package com.app.shanghai.metro.ui.ticket.open;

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
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.brarovex.ShareWebClient;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenThirdSureActivity extends BaseActivity {


    @BindView(R.id.webOpenSure)
    public FrameLayout webOpenSure;
    @BindView(R.id.cbContract)
    public CheckBox mCbContract;
    @BindView(R.id.tvSure)
    public TextView tvSure;

    /**
     * Raw string extra read in initData; it is either a city code or a URL to load.
     */
    public String mechIdOrUrl;
    /**
     * Set by addWebView and stays null if page creation throws; initData checks for null, and the
     * catch in onDestroy absorbs the null case.
     */
    private H5Page h5Page;
    private String url;
    /**
     * Registered with the page's plugin manager while still empty, so no extra plugins are added.
     */
    private List<H5Plugin> lPlugin = new ArrayList<>();
    /**
     * Rule pages per city, chosen in initData through the matching CityCode constant.
     */
    private static final String nanjing = "https://activity-rules.example/site/000000000000000000000000/587/publish/active-rule/index.html";
    private static final String beijing = "https://activity-rules.example/site/000000000000000000000000/599/publish/active-rule/index.html";
    private static final String hangzhou = "https://activity-rules.example/site/000000000000000000000000/585/publish/active-rule/index.html";
    private static final String wenzhou = "";
    private static final String ningbo = "https://activity-rules.example/site/000000000000000000000000/586/publish/active-rule/index.html";

    @Override
    public int getContentLayout() {
        return R.layout.activity_third_open_sure;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void setActionBar() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Builds the H5 page options, installs a user-agent provider on the H5 service, creates the
     * page for this activity and adds its content view to webOpenSure, sized to fill the
     * container. Any exception is swallowed, so the screen still opens without a working page.
     */
    public void addWebView() {
        try {
            Bundle options = new Bundle();
            options.putBoolean("showTitleBar", true);
            options.putBoolean("showToolBar", true);
            options.putBoolean("showLoading", false);
            options.putBoolean("pullRefresh", true);
            options.putBoolean("showOptionMenu", false);
            options.putBoolean("canPullDown", true);
            options.putBoolean("readTitle", true);
            options.putString("backBehavior", "back");

            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(options);
            H5Service h5service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            // Installed before createPage so this page's requests carry the agent built by
            // LogStrings.concatPairPlain from the incoming agent and "app/metro".
            h5service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider() {
                @Override
                public String getUa(String ua) {
                    return LogStrings.concatPairPlain(ua, "app/metro");
                }
            });
            h5Page = h5service.createPage(this, h5Bundle);
            h5Page.getPluginManager().register(lPlugin);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webOpenSure.addView(h5Page.getContentView(), layoutParams);
            // The client hides the loading indicator when a page finishes and hands each URL it
            // reports to NavigateManager.startH5PageAct to open in another H5 screen.
            h5Page.getWebView().setWebViewClient(new ShareWebClient(new ShareWebClient.onReceiveUrlAllListener() {

                @Override
                public void onPageFinished() {
                    hideLoading();
                }

                @Override
                public void onReceiveUrl(String url2) {
                    NavigateManager.startH5PageAct(OpenThirdSureActivity.this, "", url2);
                }


            }));
            // DOM storage, database and app cache are enabled so pages that keep state in web
            // storage can do so.
            APWebSettings webSettings = h5Page.getWebView().getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAppCacheEnabled(true);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void initData() {
        // Read before the null check, so the field is filled even when no page exists.
        mechIdOrUrl = NavigateManager.getStringExtra(this);
        // Codes are tested in order (Ningbo, Hangzhou, Wenzhou, Nanjing, Beijing) through
        // LogStrings.isCityCodeEqual, and the first match wins.
        if (h5Page != null) {
            // Known city codes open their rule page; any other extra is loaded as a URL
            if (LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", mechIdOrUrl)) {
                h5Page.getWebView().loadUrl(ningbo);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", mechIdOrUrl)) {
                h5Page.getWebView().loadUrl(hangzhou);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeWz, new StringBuilder(), "", mechIdOrUrl)) {
                h5Page.getWebView().loadUrl(wenzhou);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", mechIdOrUrl)) {
                h5Page.getWebView().loadUrl(nanjing);
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeBj, new StringBuilder(), "", mechIdOrUrl)) {
                h5Page.getWebView().loadUrl(beijing);
            } else {
                h5Page.getWebView().loadUrl(mechIdOrUrl);
            }
        }
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.Openingpaymentauthorization));
        // Creates h5Page, which initData needs in order to load anything.
        addWebView();
    }

    /**
     * The contract text and the sure button share one path. With the checkbox unticked, the click
     * does nothing; otherwise the SureType event, tagged with ThridOpenRidingActivity's simple
     * class name, is posted before finish() closes this screen.
     */
    @OnClick({R.id.tvContract, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvContract:
            case R.id.tvSure:
                if (!mCbContract.isChecked()) {
                    break;
                }
                EventBus.getDefault().post(new EventManager.SureType(4, ThridOpenRidingActivity.class.getSimpleName()));
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed after the base teardown; the catch also covers h5Page being
        // null when addWebView failed.
        super.onDestroy();
        try {
            h5Page.getWebView().destroy();
        } catch (Exception ignored) {
        }
    }

}
