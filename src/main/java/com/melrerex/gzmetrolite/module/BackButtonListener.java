package com.melrerex.gzmetrolite.module;

import android.view.View;

/**
 * The error page's back button: goes back in the page history, else closes the page.
 */
public class BackButtonListener implements View.OnClickListener {
    private final BrowserActivity activity;

    public BackButtonListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BrowserActivity.getWebView(activity).canGoBack()) {
            BrowserActivity.getErrorPage(activity).setVisibility(View.GONE);
            BrowserActivity.getWebView(activity).goBack();
        } else {
            activity.finish();
        }
    }
}
