// Stand-in for the China Construction Bank pay SDK (com.ccb.ccbnetpay), not served by Maven Central:
// told the pay answer.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
