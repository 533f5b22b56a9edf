/*
 * Holds the Activity it was built with and returns it on request; it does nothing else.
 */
package com.torderix.unicomsdk.jsbridge;

import android.app.Activity;

/**
 * 页面与脚本的桥：持有宿主页面
 */
public class JsBridge {
    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
