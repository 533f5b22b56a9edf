/*
 * Holds one trip record. It carries entry and exit numbers, times and station names, payment and
 * monthly totals, card fields, and integer flags for upload, deletion and completion state, with
 * plain getters and setters over public fields. Only the two station-name getters change what they
 * return: they map null to an empty string so callers can display or concatenate the names
 * directly. Every other getter returns its field as it is, null included. Since the fields are
 * public too, reading inStationName or outStationName directly bypasses that null mapping.
 */
package com.app.shanghai.metro.output;

public class TravelRecordModel {

    public String mobile;
    public String recordId;
    public String serialNo;
    public String mark;

    /**
     * Entry and exit details are stored as strings; inTime and outTime are not parsed here, so
     * their format is whatever the code that set them supplied.
     */
    public String inNumber;
    public String inTime;
    public String inStationName;
    public String outNumber;
    public String outTime;
    public String outStationName;
    /**
     * Amounts and the monthly count are strings as well, so any arithmetic on them needs a parse
     * by the caller.
     */
    public String payAmount;
    public String monthAmount;
    public String monthCount;
    public String mac;
    /**
     * An integer flag compared as a number; like the other int fields, it is 0 when never set.
     */
    public int isFuKa;
    /**
     * These cached names have no null mapping in their getters, unlike inStationName and
     * outStationName.
     */
    public String inStationNameTemp;//本地保存用于缓存
    public String outStationNameTemp;//本地保存用于缓存
    public String cardType;

    /**
     * Boxed Long timestamps: unlike the int flags they stay null until set, and their getters
     * return that null to the caller.
     */
    public Long gmtCreate;
    public Long gmtModify;
    /**
     * State flags held as ints; their setters accept any int without checking it.
     */
    public int isUpload;
    public int isDelete;
    public int isDeleteUpload;
    public int isComplete;
    /**
     * 0 means entry and 1 means exit, per its comment; setInOrOut stores any value unchanged.
     */
    public int inOrOut;//	0入站1出站
    /**
     * The explicit 0 matches the int default; only setCount or a direct assignment changes it.
     */
    public int count = 0;
    public String month;//年月
    public String accountToken;


    public String getAccountToken() {
        return accountToken;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public int getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public String getInNumber() {
        return inNumber;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * Returns "" for a null name, so display code never gets null; the field itself still holds
     * null, and toString prints it as null.
     */
    public String getInStationName() {
        return inStationName==null?"":inStationName;
    }

    public void setInStationName(String inStationName) {
        this.inStationName = inStationName;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * Same null-to-empty mapping as getInStationName, applied to the exit station.
     */
    public String getOutStationName() {
        return outStationName==null?"":outStationName;
    }

    public void setOutStationName(String outStationName) {
        this.outStationName = outStationName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getIsFuKa() {
        return isFuKa;
    }

    public void setIsFuKa(int isFuKa) {
        this.isFuKa = isFuKa;
    }

    /**
     * Returns the boxed value, so the result is null whenever gmtCreate was never set.
     */
    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Long getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(Long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDeleteUpload() {
        return isDeleteUpload;
    }

    public void setIsDeleteUpload(int isDeleteUpload) {
        this.isDeleteUpload = isDeleteUpload;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Returns the cached name exactly as stored, so it may be null.
     */
    public String getInStationNameTemp() {
        return inStationNameTemp;
    }

    public void setInStationNameTemp(String inStationNameTemp) {
        this.inStationNameTemp = inStationNameTemp;
    }

    public String getOutStationNameTemp() {
        return outStationNameTemp;
    }

    public void setOutStationNameTemp(String outStationNameTemp) {
        this.outStationNameTemp = outStationNameTemp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    @Override
    public String toString() {
        // Prints raw field values, so a null station name shows as null even though its getter
        // returns ""; accountToken is not included.
        return "TravelRecordModel{" +
                "mobile='" + mobile + '\'' +
                ", recordId='" + recordId + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", mark='" + mark + '\'' +
                ", inNumber='" + inNumber + '\'' +
                ", inTime='" + inTime + '\'' +
                ", inStationName='" + inStationName + '\'' +
                ", outNumber='" + outNumber + '\'' +
                ", outTime='" + outTime + '\'' +
                ", outStationName='" + outStationName + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", monthAmount='" + monthAmount + '\'' +
                ", monthCount='" + monthCount + '\'' +
                ", mac='" + mac + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModify=" + gmtModify +
                ", isUpload=" + isUpload +
                ", isDelete=" + isDelete +
                ", isDeleteUpload=" + isDeleteUpload +
                ", isComplete=" + isComplete +
                ", inOrOut=" + inOrOut +
                ", isFuKa=" + isFuKa +
                ", cardType='" + cardType + '\'' +
                ", month='" + month + '\'' +
                ", inStationNameTemp='" + inStationNameTemp + '\'' +
                ", outStationNameTemp='" + outStationNameTemp + '\'' +
                ", count=" + count +
                '}';
    }
}
