// Stand-in for the UnionPay SDK (com.unionpay), not served by Maven Central: told the phone-pay info.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String SEName, String SEType, int cardNumbers, Bundle extra);

    void onError(String SEName, String SEType, String errorCode, String errorDesc);
}
