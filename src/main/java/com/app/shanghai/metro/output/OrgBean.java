/*
 * Mutable bean holding origin and target organisation and user ids, a target transaction hash, a
 * list of PayBean entries, a name, an id and an int status. All state is private and is reached
 * only through plain getters and setters. toString shows just orgName, orgID, status and
 * targetUserID.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.util.List;

public class OrgBean {


    private String originOrgID;


    private String originUserID;


    private String targetOrgID;
    private String targetUserID;
    private String targetTxHash;

    /**
     * payList is stored and returned as the same reference, so changes a caller makes to the
     * returned list also show up in this bean.
     */
    private List<PayBean> payList;

    private String orgName;
    private String orgID;//  机构ID


    /**
     * status is 0 until set. These four logged values match the first four parameters of
     * QrMarchant's six-argument constructor, which maps a status of 1 to state true.
     */
    private int status;



    public String getOriginOrgID() {
        return originOrgID;
    }

    public void setOriginOrgID(String originOrgID) {
        this.originOrgID = originOrgID;
    }

    public String getOriginUserID() {
        return originUserID;
    }

    public void setOriginUserID(String originUserID) {
        this.originUserID = originUserID;
    }

    public String getTargetOrgID() {
        return targetOrgID;
    }

    public void setTargetOrgID(String targetOrgID) {
        this.targetOrgID = targetOrgID;
    }

    public String getTargetUserID() {
        return targetUserID;
    }

    public void setTargetUserID(String targetUserID) {
        this.targetUserID = targetUserID;
    }

    public String getTargetTxHash() {
        return targetTxHash;
    }

    public void setTargetTxHash(String targetTxHash) {
        this.targetTxHash = targetTxHash;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PayBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayBean> payList) {
        this.payList = payList;
    }

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("OrgBean{orgName='");
        LogStrings.appendThreeParts(sb, orgName, '\'', ", orgID='");
        LogStrings.appendThreeParts(sb, orgID, '\'', ", status=");
        sb.append(status);
        sb.append(", targetUserID='");
        return LogStrings.appendStringTwoChars(sb, targetUserID, '\'', '}');
    }
}
