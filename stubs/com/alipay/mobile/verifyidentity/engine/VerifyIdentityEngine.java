// Stands in for mPaaS identity verification's com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine:
// identity verification is a sign-in service and is not available here, so every verification is refused
// (code "2002") to its listener.
package com.alipay.mobile.verifyidentity.engine;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;
import com.alipay.mobile.verifyidentity.log.VerifyLogCat;

public class VerifyIdentityEngine {
    public static final String CODE_REFUSED = "2002";
    private static final String MESSAGE = "Identity verification is not available";
    private static VerifyIdentityEngine instance;

    private AppDataProvider appDataProvider;

    public static synchronized VerifyIdentityEngine getInstance(Context context) {
        if (instance == null) {
            instance = new VerifyIdentityEngine();
        }
        return instance;
    }

    public void setAppDataProvider(AppDataProvider provider) {
        this.appDataProvider = provider;
    }

    public void startVerifyByToken(String token, String bizName, Bundle params, VerifyIdentityListener listener) {
        VerifyLogCat.i("VerifyIdentityEngine", "refused token verification " + token);
        if (listener != null) {
            listener.onVerifyResult(token, bizName, CODE_REFUSED, MESSAGE);
        }
    }

    public void startVerifyByVerifyId(String verifyId, String token, String bizName, Bundle params,
            VIListenerByVerifyId listener) {
        refuse(verifyId, token, bizName, listener);
    }

    public void fastVerifyWithModuleRequest(String verifyId, String token, String module, String moduleData,
            String bizRequestData, Bundle params, VIListenerByVerifyId listener, String bizName) {
        refuse(verifyId, token, bizName, listener);
    }

    public void fastVerifyWithInitRequest(String logonId, String sceneId, String bizId, String bizRequestData,
            Bundle params, VIListenerByVerifyId listener, String bizName) {
        refuse(sceneId, null, bizName, listener);
    }

    public void unifiedStartByVerifyId(String verifyId, String moduleData, String bizRequestData, Bundle params,
            VIListenerByVerifyId listener) {
        refuse(verifyId, null, null, listener);
    }

    private void refuse(String id, String token, String bizName, VIListenerByVerifyId listener) {
        VerifyLogCat.i("VerifyIdentityEngine", "refused verification " + id);
        if (listener != null) {
            listener.onVerifyResult(id, token, bizName, CODE_REFUSED, MESSAGE);
        }
    }
}
