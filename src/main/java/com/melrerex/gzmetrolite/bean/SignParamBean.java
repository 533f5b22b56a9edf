package com.melrerex.gzmetrolite.bean;

/**
 * The signed parameters for a payment-channel agreement (body handed to the channel).
 */
public class SignParamBean {
    private String body;
    private String channel;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
