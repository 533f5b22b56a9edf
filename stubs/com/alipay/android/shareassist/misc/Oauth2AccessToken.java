// Stands in for mPaaS share's com.alipay.android.shareassist.misc.Oauth2AccessToken: a Weibo access token and
// its expiry.
package com.alipay.android.shareassist.misc;

import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String token;
    private final long expiresAtMillis;

    public Oauth2AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    public String getToken() {
        return token;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAtMillis;
    }
}
