// Stands in for mPaaS identity verification's ...alipay.listener.SchemeVIListenerOfVid: opens the caller's
// callback URL with the result added as query parameters (code, message, verifyId).
package com.alipay.mobile.verifyidentity.alipay.listener;

import android.net.Uri;

import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;

public class SchemeVIListenerOfVid implements VIListenerByVerifyId {
    private final String callbackUrl;

    public SchemeVIListenerOfVid(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    @Override
    public void onVerifyResult(String verifyId, String token, String bizName, String code, String message) {
        SchemeVIListener.open(Uri.parse(callbackUrl).buildUpon().appendQueryParameter("code", code)
                .appendQueryParameter("message", message).appendQueryParameter("verifyId", verifyId).build());
    }
}
