/*
 * Holds the rider's key factor as plain fields. CodeInfoStore turns each field into JSON and back,
 * and BRTReplacementTicket copies cityCode, businessCode and token into a make-up order.
 */
package com.quavevo.xmbrtlib.bean;

/**
 * The key factor the server issues for a rider: merchant and card data, the code key (conProKey) and the factor (server time, validity minutes).
 */
public class CodeInfoBean {
    /**
     * Becomes the order's area in a make-up.
     */
    private String cityCode;
    /**
     * Becomes the order's industry; the saved transaction gets PacketCodec's business code
     * instead.
     */
    private String businessCode;
    private String merchantNo;
    private String merchantAcc;
    private String conProKey;
    /**
     * Hex text read by CodeInfoStore: digits 0-7 hold the server time in seconds, and digits 13 on
     * hold the validity. Text shorter than 14 characters counts as no factor.
     */
    private String factor;
    /**
     * Sent as the order's userToken.
     */
    private String token;
    private String userAuth;
    private String bankMac;
    private String cardType;
    /**
     * Stored as a JSON number; a missing value loads as 0.
     */
    private int cardCnt;
    private String dataMac;
    /**
     * Seconds before the end in which getMode answers 1002; text that is not a whole number counts
     * as 0.
     */
    private String refreshInterval;
    private String rfu;
    private String remark;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantAcc() {
        return merchantAcc;
    }

    public void setMerchantAcc(String merchantAcc) {
        this.merchantAcc = merchantAcc;
    }

    public String getConProKey() {
        return conProKey;
    }

    public void setConProKey(String conProKey) {
        this.conProKey = conProKey;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    public String getBankMac() {
        return bankMac;
    }

    public void setBankMac(String bankMac) {
        this.bankMac = bankMac;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(int cardCnt) {
        this.cardCnt = cardCnt;
    }

    public String getDataMac() {
        return dataMac;
    }

    public void setDataMac(String dataMac) {
        this.dataMac = dataMac;
    }

    public String getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(String refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public String getRfu() {
        return rfu;
    }

    public void setRfu(String rfu) {
        this.rfu = rfu;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
