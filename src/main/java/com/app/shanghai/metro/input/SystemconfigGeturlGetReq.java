/*
 * Holds the URL lookup request, which carries only a urlName string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.systemConfig.getUrl.get.
 */
public class SystemconfigGeturlGetReq {

    public String urlName;

    public SystemconfigGeturlGetReq() {
    }

    public SystemconfigGeturlGetReq(String urlName) {
        this.urlName = urlName;
    }
}
