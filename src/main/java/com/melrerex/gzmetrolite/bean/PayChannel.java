/*
 * Describes one payment channel with three strings. The sign status is plain text, so a caller
 * compares it against the expected text; a null status simply fails that comparison.
 */
package com.melrerex.gzmetrolite.bean;

/**
 * A payment channel and whether the rider has signed it ("signed").
 */
public class PayChannel {
    private String channel;
    private String channelname;
    private String signstatus;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getSignstatus() {
        return signstatus;
    }

    public void setSignstatus(String signstatus) {
        this.signstatus = signstatus;
    }
}
