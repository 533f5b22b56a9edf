/*
 * Holds one card-swipe record at a gate for upload. A caller creates it empty, fills it through
 * the setters or the public fields, and uses toString for a log line. Every value, including
 * amounts, counts and the swipe time, is stored as a String, so nothing here parses or validates
 * input.
 */
package com.app.shanghai.metro.input;

import app.metro.tracking.util.LogStrings;

public class TravelFlowUploadModel {
    public String serialNo;//流水id
    public String mark;//进/出
    public String gateNumber;//闸机id
    public String dealTime;//刷卡时间
    /**
     * Amounts and counts are text, so callers must parse them before doing any arithmetic, and an
     * empty or non-numeric value only shows up at that point.
     */
    public String payAmount;//消费流水
    public String monthAmount;
    public String monthCount;//消费条数
    public String mac;//刷卡设备mac地址
    public String mobile;
    public String stationName;//当前站点名字
    public String cardType;

    /**
     * remark1 is the one field that toString leaves out, so it never appears in this class's log
     * output.
     */
    public String remark1;

    /**
     * The no-argument constructor leaves every field null, and nothing here checks that the
     * required fields are set before upload.
     */
    public TravelFlowUploadModel() {
    }

    /**
     * Each getter and setter reads or writes its public field directly, so setting the field or
     * calling the setter has the same effect, with no conversion.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGateNumber() {
        return gateNumber;
    }

    public void setGateNumber(String gateNumber) {
        this.gateNumber = gateNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    /**
     * Prints eleven of the twelve fields, quoted and in declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("TravelFlowUploadModel{serialNo='");
        LogStrings.appendThreeParts(sb, serialNo, '\'', ", mark='");
        LogStrings.appendThreeParts(sb, mark, '\'', ", gateNumber='");
        LogStrings.appendThreeParts(sb, gateNumber, '\'', ", dealTime='");
        LogStrings.appendThreeParts(sb, dealTime, '\'', ", payAmount='");
        LogStrings.appendThreeParts(sb, payAmount, '\'', ", monthAmount='");
        LogStrings.appendThreeParts(sb, monthAmount, '\'', ", monthCount='");
        LogStrings.appendThreeParts(sb, monthCount, '\'', ", mac='");
        LogStrings.appendThreeParts(sb, mac, '\'', ", mobile='");
        LogStrings.appendThreeParts(sb, mobile, '\'', ", stationName='");
        LogStrings.appendThreeParts(sb, stationName, '\'', ", cardType='");
        return LogStrings.appendStringTwoChars(sb, cardType, '\'', '}');
    }
}
