/*
 * Loads an agreement page in a WebView and finishes with RESULT_OK when the confirm text is
 * tapped. Leaving any other way keeps the activity's default canceled result. The url comes from
 * the starting intent through NavigateManager.getStringExtra. The loading indicator shown in
 * initData is hidden when the web client reports that the page has finished.
 */
package com.app.shanghai.metro.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.brarovex.ShareWebClient;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows the page at the url it is started with (an agreement) and returns RESULT_OK when the
 * user confirms; links of the page open in the H5 screen.
 */
public class H5SureActivity extends BaseActivity {

    @BindView(R.id.webSure)
    public WebView webSure;
    @BindView(R.id.tvSure)
    public TextView tvSure;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_h5_sure;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.home_sure_title));
        // JavaScript and DOM storage are turned on for the agreement page.
        webSure.getSettings().setJavaScriptEnabled(true);
        webSure.getSettings().setDomStorageEnabled(true);
        webSure.setWebViewClient(new ShareWebClient(new ShareWebClient.onReceiveUrlAllListener() {
            @Override
            public void onReceiveUrl(String url) {
                // Passes an empty title along with the url.
                NavigateManager.startH5PageAct(H5SureActivity.this, "", url);
            }

            @Override
            public void onPageFinished() {
                hideLoading();
            }
        }));
    }

    @Override
    public void initData() {
        String url = NavigateManager.getStringExtra(this);
        // A null url leaves the WebView blank and skips showLoading, so no indicator waits for a
        // page that is never loaded.
        if (url != null) {
            showLoading();
            webSure.loadUrl(url);
        }
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        // This is the only place RESULT_OK is set.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initInjector() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
    }
}
