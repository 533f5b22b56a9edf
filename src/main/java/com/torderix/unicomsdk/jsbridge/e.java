package com.torderix.unicomsdk.jsbridge;

import android.app.Activity;

/**
 * 页面与脚本的桥：持有宿主页面
 */
public class e {
    private final Activity activity;

    public e(Activity activity) {
        this.activity = activity;
    }

    public Activity g() {
        return activity;
    }
}
