// Stands in for mPaaS share's com.alipay.android.shareassist.ui.WeiboCallbackActivity: Weibo sharing is not available here, so
// the screen reports the share (extra "shareType") as not sent and closes.
package com.alipay.android.shareassist.ui;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.shareassist.utils.CallBackUtils;

public class WeiboCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallBackUtils.notifyException(getIntent().getIntExtra("shareType", 0), 1003);
        finish();
    }
}
