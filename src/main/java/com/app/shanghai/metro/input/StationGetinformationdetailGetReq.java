/*
 * Holds the information-detail request: one infoTitleId string stored unchanged.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取信息详情 (travel.station.getInforMationDetail.get).
 */
public class StationGetinformationdetailGetReq {

    public String infoTitleId;

    public StationGetinformationdetailGetReq() {
    }

    public StationGetinformationdetailGetReq(String infoTitleId) {
        this.infoTitleId = infoTitleId;
    }
}
