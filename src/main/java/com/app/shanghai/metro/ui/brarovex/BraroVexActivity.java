/*
 * Shows a web page inside an H5 container page and gives it a small JavaScript bridge named
 * "metro". initView reads the start address from the intent, sets the container's user agent
 * provider, builds the page with the bundle's title bar, toolbar and pull-down options, and loads
 * it. Each page start writes its address into url. Bridge calls act only while that address's host
 * matches one of the two bike page addresses. Replies reach the page as JavaScript callbacks:
 * location through JsLocationCallbackRunnable on the UI thread, and scan results through the
 * ScanCodeResult event handled on the main thread. Both back actions step back through web history
 * before closing the screen.
 */
package com.app.shanghai.metro.ui.brarovex;

import abc.sharebike.CameraPermissionConsumer;
import app.brarovex.js.JsLocationCallbackRunnable;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebSettings;
import com.amap.api.location.AMapLocation;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.service.LocationService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BraroVexActivity extends BaseActivity {
    @BindView(R.id.contentLayout)
    public FrameLayout contentLayout;
    /** The page shown (the bike page started with, then each page it goes on to), kept for the page's calls, which come on the bridge's thread. */
    private volatile String url;

    public H5Page h5Page;
    public LocationService service;


    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        url = NavigateManager.getStringExtra(this);
        //使用第三方的;

        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(
                H5Service.class.getName());
        // The provider is set on the shared service before the page is created, so the page's user
        // agent is the default one plus " metroApp". For example, an agent ending in "Mobile"
        // becomes "... Mobile metroApp".
        h5Service.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProvider() {
            @Override
            public String getUa(String s) {
                return s + " " + "metroApp";
            }
        });

        // Kept in a field because getNALocation uses it for every location request and onDestroy
        // stops it.
        service = new LocationService();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitleBar",true); //是否显示标题栏
        bundle.putBoolean("showToolBar",true); //是否显示工具栏
        bundle.putBoolean("showLoading",false); //是否显示页面加载的loading框
        bundle.putBoolean("pullRefresh",true); //是否支持下拉刷新
        bundle.putBoolean("showOptionMenu",true); //页面右上角菜单
        bundle.putBoolean("canPullDown",true); //是否支持下拉刷新
        bundle.putBoolean("readTitle",true); //是否读取页面标题


        bundle.putString("backBehavior", "back");
        H5Bundle h5b = new H5Bundle();
        h5b.setParams(bundle);
        // The container builds the page from the activity and the bundle, and its content view is
        // then added to fill contentLayout.
        h5Page = h5Service.createPage(this, h5b);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(h5Page.getContentView(), linearLayoutParams);

        APWebSettings settings = h5Page.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered under "metro", so page script calls window.metro.getNALocation(...) and
        // window.metro.scanMobikeQRCode(...). JavaScript has to be enabled, as it is above, for
        // these calls to reach JsInteration.
        h5Page.getWebView().addJavascriptInterface(new JsInteration(), "metro");
        h5Page.getWebView().loadUrl(url);
        // Every navigation records its address in url, which isBikePage reads from the bridge
        // thread. That is why the field is volatile.
        h5Page.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                url = pageUrl;
            }
        });
        // Titles read by the chrome client become the activity title, so the title bar follows the
        // page.
        h5Page.getWebView().setWebChromeClient(new ShareChromeWebClient(new ShareChromeWebClient.onReceiveTitleListener() {
            @Override
            public void onReceiveTitle(String title) {
                setActivityTitle(title);
            }
        }));


    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_share_bike;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        // The title-bar back mirrors onBackPressed. It walks back through web history first and
        // closes the screen only when there is no earlier page.
        setActivityLeft(getString(R.string.back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (h5Page.getWebView().canGoBack()) {
                    h5Page.getWebView().goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (h5Page.getWebView().canGoBack()) {
            h5Page.getWebView().goBack();
        } else {
            finish();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location service that getNALocation used once the screen is destroyed.
        service.stop();
    }

    /**
     * Runs on the main thread because evaluateJavascript has to be called on the WebView's thread.
     * The scanned text is wrapped in JSON, so a code "ABC123" runs
     * qrCodeCallback({"bikeCodeResult":"ABC123"}) in the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanCodeResult(EventManager.ScanCodeResult event) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bikeCodeResult", event.mText);
        h5Page.getWebView().evaluateJavascript(new StringBuilder("javascript:qrCodeCallback(").append(jsonObject.toJSONString()).append(")").toString(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the floating view each time this screen becomes visible.
        FloatingViewManager.getInstance().remove();
    }

    /** Whether the page shown is one of the bike pages that this screen is for (BraroVexTotalActivity's). */
    private boolean isBikePage() {
        // String.valueOf turns a null url into "null", which parses to no host. The check is then
        // false instead of throwing.
        String host = Uri.parse(String.valueOf(url)).getHost();
        return TextUtils.equals(host, Uri.parse(BraroVexTotalActivity.OFO_URL).getHost())
                || TextUtils.equals(host, Uri.parse(BraroVexTotalActivity.MOBIKE_URL).getHost());
    }

    /**
     * WebView calls bridge methods on a background thread, not the UI thread. That is why
     * getNALocation posts its reply with runOnUiThread.
     */
    public class JsInteration {

        @JavascriptInterface

        //获取位置信息
        public void getNALocation(String str) {
            if (!isBikePage()) {
                return;
            }
            service.getLocationInfo(BraroVexActivity.this, new LocationService.OnLocationChangeListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    JSONObject json = new JSONObject();
                    json.put("longitude", aMapLocation.getLongitude());
                    json.put("latitude", aMapLocation.getLatitude());
                    json.put("type", "GCJ02");
                    json.put("cityCode", aMapLocation.getCityCode());
                    runOnUiThread(new JsLocationCallbackRunnable(BraroVexActivity.this, json));
                }
            });

        }

        //啟動單車二維碼
        @JavascriptInterface
        public void scanMobikeQRCode(String str) {
            if (!isBikePage()) {
                return;
            }
            // The argument is not used. Camera permission is requested and the grant result goes
            // to CameraPermissionConsumer, which decides what follows.
            RxPermissions rxPermissions = new RxPermissions(BraroVexActivity.this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new CameraPermissionConsumer(BraroVexActivity.this));
        }
    }
}
