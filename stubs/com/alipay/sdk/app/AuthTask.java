// Stands in for the Alipay SDK's com.alipay.sdk.app.AuthTask: sign-in through Alipay is refused
// (resultStatus 6001) unless a test has set the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** Tests only: the answer every authV2 gives from now on; null restores refusal. */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> preset = testResult;
        if (preset != null) {
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Sign-in refused: Alipay sign-in is not available");
        result.put("result", "");
        return result;
    }
}
