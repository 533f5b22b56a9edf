/*
 * Holds the train detail request: one trainGroupId string, stored unchanged.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取列车详情 (travel.runTime.getTrainDetail.get).
 */
public class RuntimeGettraindetailGetReq {

    public String trainGroupId;

    public RuntimeGettraindetailGetReq() {
    }

    public RuntimeGettraindetailGetReq(String trainGroupId) {
        this.trainGroupId = trainGroupId;
    }
}
