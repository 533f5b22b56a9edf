// Stands in for mPaaS share's com.alipay.android.shareassist.ui.WeiboEditActivity: Weibo is not available here,
// so the screen reports the Weibo share (type 4) as not sent and closes.
package com.alipay.android.shareassist.ui;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.shareassist.utils.CallBackUtils;

public class WeiboEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallBackUtils.notifyException(4, 1003);
        finish();
    }
}
