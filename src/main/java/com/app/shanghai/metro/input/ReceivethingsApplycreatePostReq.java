/*
 * Only the implicit empty constructor exists, so all eleven fields start null and must be assigned
 * one by one.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.receivethings.applyCreate.
 */
public class ReceivethingsApplycreatePostReq {

    public String userName;
    public String mobile;
    public String lineNo;
    public String stationName;
    public String lostDate;
    public String lostTime;
    public String categoryId;
    public String categorySubId;
    public String categoryDetail;
    public String hasIdCard;
    public String remark;
}
