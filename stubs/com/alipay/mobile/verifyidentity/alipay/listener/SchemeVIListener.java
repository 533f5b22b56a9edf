// Stands in for mPaaS identity verification's ...alipay.listener.SchemeVIListener: opens the caller's callback
// URL with the result added as query parameters (code, message, token).
package com.alipay.mobile.verifyidentity.alipay.listener;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;

public class SchemeVIListener implements VerifyIdentityListener {
    private final String callbackUrl;

    public SchemeVIListener(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    static void open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
        } catch (RuntimeException e) {
            android.util.Log.w("SchemeVIListener", "cannot open " + uri + ": " + e);
        }
    }

    @Override
    public void onVerifyResult(String token, String bizName, String code, String message) {
        open(Uri.parse(callbackUrl).buildUpon().appendQueryParameter("code", code)
                .appendQueryParameter("message", message).appendQueryParameter("token", token).build());
    }
}
