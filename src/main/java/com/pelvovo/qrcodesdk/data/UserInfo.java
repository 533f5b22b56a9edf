package com.pelvovo.qrcodesdk.data;

/**
 * The rider the codes are issued for, and the app's channel number.
 */
public class UserInfo {
    private final String guidUser;
    private final String channel;

    public UserInfo(String guidUser, String channel) {
        this.guidUser = guidUser;
        this.channel = channel;
    }

    public String getGuidUser() {
        return guidUser;
    }

    public String getChannel() {
        return channel;
    }
}
