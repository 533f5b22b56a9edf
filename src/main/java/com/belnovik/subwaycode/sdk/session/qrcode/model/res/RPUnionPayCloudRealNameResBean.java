/*
 * Carries one text id in a serializable bean; it stays null until setOpenId is called.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The rider id UnionPay confirmed.
 */
public class RPUnionPayCloudRealNameResBean implements java.io.Serializable {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
