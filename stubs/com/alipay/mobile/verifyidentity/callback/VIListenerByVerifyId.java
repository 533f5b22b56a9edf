// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId:
// the result of a verification started by verify id (or scene id).
package com.alipay.mobile.verifyidentity.callback;

public interface VIListenerByVerifyId {
    void onVerifyResult(String verifyId, String token, String bizName, String code, String message);
}
