package com.melrerex.gzmetrolite.module;

import android.view.View;

/**
 * The error page's reload button: hides the error and loads the page again.
 */
public class ReloadButtonListener implements View.OnClickListener {
    private final BrowserActivity activity;

    public ReloadButtonListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.getErrorPage(activity).setVisibility(View.GONE);
        BrowserActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        BrowserActivity.getWebView(activity).reload();
    }
}
