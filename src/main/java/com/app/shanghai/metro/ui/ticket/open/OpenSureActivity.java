/*
 * Shows an authorization page in a WebView and lets the user confirm it. The type extra picks
 * which page loads and which terms page the contract link opens. Changes to the checkbox feed
 * OpenSureContractConsumer. Confirming posts an EventManager.SureType carrying type and the from
 * extra on the default EventBus, then closes the screen. There is no presenter and no injection.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.riding.OpenSureContractConsumer;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import org.greenrobot.eventbus.EventBus;

public class OpenSureActivity extends BaseActivity {
    /**
     * Page addresses: the head pages load into the WebView and the tips pages open from the
     * contract link.
     */
    private static final String alyHead = "https://rules.vendor.example/pages/608/index.html";
    private static final String alyTips = "https://rules.vendor.example/pages/597/index.html";
    private static final String unioHead = "https://rules.vendor.example/pages/609/index.html";
    private static final String unionTips = "https://rules.vendor.example/pages/598/index.html";
    private static final String wxTipsHeadEn = "https://rules.vendor.example/pages/611/index.html";
    private static final String wxTipsHeadZh = "https://rules.vendor.example/pages/610/index.html";
    public String from;
    @BindView(R.id.cbContract)
    public CheckBox mCbContract;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    public int type;
    @BindView(R.id.webOpenSure)
    public WebView webOpenSure;

    @Override
    public void initData() {
        // The type extra must be present, because casting it to Integer and unboxing a null would
        // throw.
        this.type = (Integer) NavigateManager.getSerializableExtra(this);
        this.from = getIntent().getStringExtra("from");
        this.webOpenSure.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Pages with invalid certificates are not loaded
                sslErrorHandler.cancel();
            }
        });
        // Scripts may run in the loaded pages, while HTTP content inside an HTTPS page is always
        // blocked.
        this.webOpenSure.getSettings().setJavaScriptEnabled(true);
        this.webOpenSure.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Types 1 and 2 have fixed pages; any other type falls through to a page chosen by app
        // language, zh or otherwise.
        if (this.type == 1) {
            this.webOpenSure.loadUrl(alyHead);
        } else if (this.type == 2) {
            this.webOpenSure.loadUrl(unioHead);
        } else if (StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh")) {
            this.webOpenSure.loadUrl(wxTipsHeadZh);
        } else {
            this.webOpenSure.loadUrl(wxTipsHeadEn);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_sure;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        // Emits the current checked state on subscribe and again on every change.
        RxCompoundButton.checkedChanges(this.mCbContract).subscribe(new OpenSureContractConsumer(this));
        setActivityTitle(getString(R.string.Openingpaymentauthorization));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.tvSure, R.id.tvContract})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvContract) {
            // Types 2 and 3 open the same terms page, and any type outside 1 to 3 makes the link
            // do nothing.
            if (this.type == 1) {
                NavigateManager.startH5PageAct(this, "", alyTips);
            } else if (this.type == 2) {
                NavigateManager.startH5PageAct(this, "", unionTips);
            } else if (this.type == 3) {
                NavigateManager.startH5PageAct(this, "", unionTips);
            }
        } else if (id == R.id.tvSure) {
            // Receivers learn the chosen type and origin only through this event, because the
            // activity finishes right after.
            EventBus.getDefault().post(new EventManager.SureType(this.type, this.from));
            finish();
        }
    }

    @Override
    public void setActionBar() {
    }
}
