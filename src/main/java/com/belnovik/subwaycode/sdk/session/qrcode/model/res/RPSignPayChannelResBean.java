package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * A started payment-channel agreement: its order number and the channel's sign token.
 */
public class RPSignPayChannelResBean implements java.io.Serializable {
    private String orderNum;
    private String token;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
