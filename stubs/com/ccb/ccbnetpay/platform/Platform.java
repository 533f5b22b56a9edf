// Stand-in for the China Construction Bank pay SDK (com.ccb.ccbnetpay), not served by Maven Central:
// a payment; the bank can't be reached from this build, so pay() answers unpaid (onFailed).
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class Platform {
    public enum PayStyle {
        APP_OR_H5_PAY, APP_PAY, H5_PAY
    }

    protected final Activity activity;
    protected final CcbPayResultListener listener;
    protected final String params;
    protected final PayStyle payStyle;

    protected Platform(Activity activity, CcbPayResultListener listener, String params, PayStyle payStyle) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        this.payStyle = payStyle;
    }

    public void pay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed("CCB payment not available");
                }
            }
        });
    }
}
