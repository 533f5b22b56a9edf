/*
 * Holds a server answer split into two lists of RPPayChannelBean, one per sign state. The getters
 * return the stored list itself, not a copy, so a caller that edits it changes this bean.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

import java.util.List;

/**
 * The signed and the not yet signed payment channels.
 */
public class RPQueryAllPayChannelResBean implements java.io.Serializable {
    private List<RPPayChannelBean> signedPayChannel;
    /**
     * Null until set; no empty list is created by default, so callers check before iterating.
     */
    private List<RPPayChannelBean> unSignPayChannel;

    public List<RPPayChannelBean> getSignedPayChannel() {
        return signedPayChannel;
    }

    public void setSignedPayChannel(List<RPPayChannelBean> signedPayChannel) {
        this.signedPayChannel = signedPayChannel;
    }

    public List<RPPayChannelBean> getUnSignPayChannel() {
        return unSignPayChannel;
    }

    public void setUnSignPayChannel(List<RPPayChannelBean> unSignPayChannel) {
        this.unSignPayChannel = unSignPayChannel;
    }
}
