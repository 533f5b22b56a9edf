// Stands in for mPaaS identity verification's ...alipay.service.impl.VerifyIdentityServiceImpl: keeps each
// caller's listener under its token, verify id or scene id and starts the verification application (app id
// 20000666, VerifyIdentityApp), which takes the listener back and runs the engine.
package com.alipay.mobile.verifyidentity.alipay.service.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;

import java.util.HashMap;
import java.util.Map;

public class VerifyIdentityServiceImpl extends VerifyIdentityService {
    private static final String APP_ID = "20000666";

    private final Map<String, VerifyIdentityListener> listeners = new HashMap<>();
    private final Map<String, VIListenerByVerifyId> viListeners = new HashMap<>();
    private AppDataProvider appDataProvider;

    public synchronized VerifyIdentityListener getListener(String token) {
        return listeners.remove(token);
    }

    public synchronized VIListenerByVerifyId getVIListener(String id) {
        return viListeners.remove(id);
    }

    private synchronized void keep(String id, VIListenerByVerifyId listener) {
        viListeners.put(id, listener);
    }

    private static void startApp(Bundle params, String... pairs) {
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, APP_ID, bundle);
    }

    @Override
    public void startVerifyByToken(String token, String bizName, Bundle params, VerifyIdentityListener listener) {
        synchronized (this) {
            listeners.put(token, listener);
        }
        startApp(params, "token", token, "bizName", bizName, "verifyType", "standard");
    }

    @Override
    public void startVerifyByVerifyId(String verifyId, String token, String bizName, Bundle params,
            VIListenerByVerifyId listener) {
        keep(verifyId, listener);
        startApp(params, "verifyId", verifyId, "token", token, "bizName", bizName, "verifyType", "standard");
    }

    @Override
    public void fastVerifyWithInitRequest(String logonId, String sceneId, String bizId, String bizRequestData,
            Bundle params, VIListenerByVerifyId listener, String bizName) {
        keep(sceneId, listener);
        startApp(params, "verifyType", "verify_init", "logonId", logonId, "sceneId", sceneId, "bizId", bizId,
                "bizRequestData", bizRequestData, "bizName", bizName);
    }

    @Override
    public void fastVerifyWithModuleRequest(String verifyId, String token, String nextStep, String moduleData,
            String bizRequestData, Bundle params, VIListenerByVerifyId listener, String bizName) {
        keep(verifyId, listener);
        startApp(params, "verifyType", "verify_module", "verifyId", verifyId, "token", token, "nextStep", nextStep,
                "moduleData", moduleData, "bizRequestData", bizRequestData, "bizName", bizName);
    }

    @Override
    public void unifiedStartByVerifyId(String verifyId, String moduleData, String bizRequestData, Bundle params,
            VIListenerByVerifyId listener) {
        keep(verifyId, listener);
        startApp(params, "verifyType", "verify", "verifyId", verifyId, "moduleData", moduleData,
                "bizRequestData", bizRequestData);
    }

    @Override
    public synchronized AppDataProvider getAppDataProvider() {
        return appDataProvider;
    }

    @Override
    public synchronized void setAppDataProvider(AppDataProvider provider) {
        this.appDataProvider = provider;
    }
}
