/*
 * Serializable record of one notice tied to a line and to a start and end station, with its state,
 * sequence number, statement day and source. Every field is a public String whose getter and
 * setter pass values through unchanged, and toString prints all eleven fields in declaration
 * order.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.io.Serializable;

public class Notice implements Serializable {
    /**
     * dealTime and gmtModify are kept as text, so any time ordering or comparison must parse them
     * first; no format is enforced here.
     */
    public String dealTime;

    public String gmtModify;
    public String endStationId;
    public String lineId;
    public String remark;
    /**
     * seqNum is a String, so ordering notices by it compares text: "10" sorts before "9" unless
     * callers parse it as a number.
     */
    public String seqNum;
    public String startStationId;
    /**
     * state and tosColorStateId accept any text, including null, because this class holds no list
     * of allowed values.
     */
    public String state;
    public String stmtDay;
    public String tosColorStateId;
    public String tosSource;

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }


    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStmtDay() {
        return stmtDay;
    }

    public void setStmtDay(String stmtDay) {
        this.stmtDay = stmtDay;
    }

    public String getTosColorStateId() {
        return tosColorStateId;
    }

    public void setTosColorStateId(String tosColorStateId) {
        this.tosColorStateId = tosColorStateId;
    }

    public String getTosSource() {
        return tosSource;
    }

    public void setTosSource(String tosSource) {
        this.tosSource = tosSource;
    }

    /**
     * toString covers every field, so any new field needs its own append here to show up in logs.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("Notice{dealTime='");
        LogStrings.appendThreeParts(sb, dealTime, '\'', ", gmtModify='");
        LogStrings.appendThreeParts(sb, gmtModify, '\'', ", endStationId='");
        LogStrings.appendThreeParts(sb, endStationId, '\'', ", lineId='");
        LogStrings.appendThreeParts(sb, lineId, '\'', ", remark='");
        LogStrings.appendThreeParts(sb, remark, '\'', ", seqNum='");
        LogStrings.appendThreeParts(sb, seqNum, '\'', ", startStationId='");
        LogStrings.appendThreeParts(sb, startStationId, '\'', ", state='");
        LogStrings.appendThreeParts(sb, state, '\'', ", stmtDay='");
        LogStrings.appendThreeParts(sb, stmtDay, '\'', ", tosColorStateId='");
        LogStrings.appendThreeParts(sb, tosColorStateId, '\'', ", tosSource='");
        return LogStrings.appendStringTwoChars(sb, tosSource, '\'', '}');
    }
}
