/*
 * Holds the inputs for BlueToothQrHelper.openBlueTooth, set through chained setters. openBlueTooth
 * copies the refresh flag, city, QR path, mobile and pay type into the service bind intent. The
 * token is stored here but is not read by the helper.
 */
package com.torderix.yisdk.qrcode;

import java.io.File;

import app.metro.tracking.util.LogStrings;

public class QrCodeParams {

    private boolean refreshFromServer = false;

    /**
     * This non-empty default lets isParamsValid pass on city unless setCity is given null or an
     * empty value.
     */
    private String city = "default";

    private String userMobile;
    private int payType = 3;

    private String token;

    public QrCodeParams setCity(String city) {
        this.city = city;
        return this;
    }

    public QrCodeParams setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }

    public boolean isRefreshFromServer() {
        return refreshFromServer;
    }

    public QrCodeParams setUserMobile(String userMobile) {
        this.userMobile = userMobile;
        return this;
    }

    public String getCity() {
        return city;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Derived from the current city each time it is called, so calling setCity later changes the
     * path passed to the service.
     */
    public String getQrcodePath() {
        return LogStrings.appendAndBuild(new StringBuilder().append(city), File.separator, "ddhqrcode");
    }
}
