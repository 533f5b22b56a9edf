/*
 * Serializable merchant and city payment configuration entry, built either empty through the
 * default constructor or from organisation values through the six-argument constructor. That
 * second path derives state from status and marks the entry as interconnected. toString logs most
 * fields but leaves out pointS and cityNameEN.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.io.Serializable;

public class QrMarchant implements Serializable{

    public String merchantId;//商户ID
    public String merchantName;//商户名字
    public boolean state;// 配置状态
    public String configName;//商户App支付配置的名字
    public String cityId;//城市ID
    public String defaultPayChannel;//默认支付渠道
    public String orgName;
    /**
     * orgID and orgId are separate fields: the six-argument constructor fills only orgID, and
     * toString prints both.
     */
    public String orgID;

    public int status;

    public String targetUserID;

    public boolean isInterconnection;

    public String orgId;
    public String imageUrl;
    public boolean isAlipayInsde;
    public String cityName;
    /** The city's service area: the polygon's points, as PosUtil.stringToPoint4MerchantPoints reads them. */
    public String pointS;
    public String deductType;

    public QrMarchant() {
    }

    /**
     * Maps organisation values onto merchant fields: a status of 1 gives state true, and 0 or any
     * other value gives false. isInterconnection is always true on this path, and merchantId,
     * merchantName, configName and the other unset fields stay null or false.
     */
    public QrMarchant(String orgName, String orgID, int status, String targetUserID
            , String imageUrl, String cityId) {
        this.orgName = orgName;
        this.orgID = orgID;
        this.status = status;
        this.state = status == 1;
        this.targetUserID = targetUserID;
        isInterconnection = true;
        this.imageUrl = imageUrl;
        this.cityId = cityId;
    }

    /**
     * cityNameEN is declared after the constructors and does not appear in toString.
     */
    public String cityNameEN;

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("QrMarchant{merchantId='");
        LogStrings.appendThreeParts(sb, merchantId, '\'', ", merchantName='");
        LogStrings.appendThreeParts(sb, merchantName, '\'', ", state=");
        sb.append(state);
        sb.append(", configName='");
        LogStrings.appendThreeParts(sb, configName, '\'', ", cityId='");
        LogStrings.appendThreeParts(sb, cityId, '\'', ", defaultPayChannel='");
        LogStrings.appendThreeParts(sb, defaultPayChannel, '\'', ", orgName='");
        LogStrings.appendThreeParts(sb, orgName, '\'', ", orgID='");
        LogStrings.appendThreeParts(sb, orgID, '\'', ", status=");
        sb.append(status);
        sb.append(", targetUserID='");
        LogStrings.appendThreeParts(sb, targetUserID, '\'', ", isInterconnection=");
        sb.append(isInterconnection);
        sb.append(", orgId='");
        LogStrings.appendThreeParts(sb, orgId, '\'', ", imageUrl='");
        LogStrings.appendThreeParts(sb, imageUrl, '\'', ", isAlipayInsde=");
        sb.append(isAlipayInsde);
        sb.append(", cityName='");
        LogStrings.appendThreeParts(sb, cityName, '\'', ", deductType='");
        return LogStrings.appendStringTwoChars(sb, deductType, '\'', '}');
    }
}
