// Stands in for Alipay inside's com.alipay.android.phone.inside.framework.LauncherApplication: a() is the
// application context.
package com.alipay.android.phone.inside.framework;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LauncherApplication {
    public static Context a() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }
}
