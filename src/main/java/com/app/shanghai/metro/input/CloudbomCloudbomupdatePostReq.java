/*
 * Carries the same four string fields as CloudBomInfoReq for the cloud station-office update call.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 云BOM更新接口 (travel.cloudbom.cloudBomUpdate.post).
 */
public class CloudbomCloudbomupdatePostReq {

    public String stationCode;
    public String qrcodeStr;
    public String updateTime;
    public String updateType;

    public CloudbomCloudbomupdatePostReq() {
    }

    /**
     * All four are strings, so arguments passed out of order still compile.
     */
    public CloudbomCloudbomupdatePostReq(String stationCode, String qrcodeStr, String updateTime, String updateType) {
        this.stationCode = stationCode;
        this.qrcodeStr = qrcodeStr;
        this.updateTime = updateTime;
        this.updateType = updateType;
    }
}
