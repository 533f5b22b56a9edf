// Stands in for the Alipay SDK's com.alipay.sdk.app.OpenAuthTask: authorisation is refused (code 4001, Alipay
// not available) unless a test has set the answer. The callback runs on the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    private static volatile int testCode;
    private static volatile Bundle testBundle;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    /** Tests only: the answer every execute gives from now on; a null bundle restores refusal. */
    public static void setResultForTest(int code, Bundle bundle) {
        testCode = code;
        testBundle = bundle;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback,
            boolean showLoading) {
        final Bundle preset = testBundle;
        final int code = preset != null ? testCode : 4001;
        final String memo = preset != null ? "" : "Authorisation refused: Alipay is not available";
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(code, memo, preset != null ? new Bundle(preset) : new Bundle()));
    }
}
