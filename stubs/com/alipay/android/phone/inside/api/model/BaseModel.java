// Stands in for Alipay inside's base action model (com.alipay.android.phone.inside.api.model): the app key and
// the open-auth sign-in an action runs under.
package com.alipay.android.phone.inside.api.model;

public abstract class BaseModel {
    private String appKey;
    private boolean thirdPartyApp;
    private boolean openAuthLogin;
    private String authToken;
    private String alipayUserId;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setThirdPartyApp(boolean thirdPartyApp) {
        this.thirdPartyApp = thirdPartyApp;
    }

    public void setOpenAuthLogin(boolean openAuthLogin) {
        this.openAuthLogin = openAuthLogin;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }
}
