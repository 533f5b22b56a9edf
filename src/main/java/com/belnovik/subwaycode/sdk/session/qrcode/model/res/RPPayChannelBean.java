/*
 * Holds one payment channel as four String fields, each with a getter and setter. Values are
 * stored and returned unchanged and stay null until set.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * A payment channel (31 Alipay, 41 WeChat, 61 UnionPay) and its agreement status.
 */
public class RPPayChannelBean implements java.io.Serializable {
    private String payChannelId;
    private String payChannelNameZH;
    /**
     * The type is text, so a check on the channel must compare strings rather than ints.
     */
    private String payChannelType;
    private String status;

    public String getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(String payChannelId) {
        this.payChannelId = payChannelId;
    }

    public String getPayChannelNameZH() {
        return payChannelNameZH;
    }

    public void setPayChannelNameZH(String payChannelNameZH) {
        this.payChannelNameZH = payChannelNameZH;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is stored as given; nothing here limits it to known values.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
