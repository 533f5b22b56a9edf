/*
 * Carries the ids as one string, which is null after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 根据线路获取列车信息 (travel.runTime.getTrainByLine.get).
 */
public class GettrainbylineGetReq {

    public String ids;

    public GettrainbylineGetReq() {
    }

    public GettrainbylineGetReq(String ids) {
        this.ids = ids;
    }
}
