/*
 * Wraps a parsed user certificate. parse never returns null, because it falls back to an empty
 * instance, and isValid is the check to run before reading the keys.
 */
package com.torderix.go.go.model.go;

import android.text.TextUtils;

import com.torderix.go.go.model.CertData;
import com.torderix.go.go.sign.JsonUtil2;

/**
 * 用户证书 JSON：{"certData":{"privateKey":..,"publicKey":..,"value":..}}
 */
public class AuthInfo {
    private CertData certData;

    public static AuthInfo parse(String json) {
        AuthInfo info = JsonUtil2.fromJson(json, AuthInfo.class);
        // The empty fallback has no certData, so isValid is false for it.
        return info == null ? new AuthInfo() : info;
    }

    public CertData getCertData() {
        return certData;
    }

    public boolean isValid() {
        // Only the two keys are required to be non-empty; value is not checked.
        return certData != null && !TextUtils.isEmpty(certData.getPrivateKey()) && !TextUtils.isEmpty(certData.getPublicKey());
    }
}
