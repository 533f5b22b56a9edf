package com.app.shanghai.metro.input;

/**
 * Request of 获取信息详情.
 */
public class StationGetinformationdetailGetReq {

    public String infoTitleId;

    public StationGetinformationdetailGetReq() {
    }

    public StationGetinformationdetailGetReq(String infoTitleId) {
        this.infoTitleId = infoTitleId;
    }
}
