// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener:
// the result of a verification started by token.
package com.alipay.mobile.verifyidentity.callback;

public interface VerifyIdentityListener {
    void onVerifyResult(String token, String bizName, String code, String message);
}
