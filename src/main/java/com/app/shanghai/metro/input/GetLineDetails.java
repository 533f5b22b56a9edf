/*
 * Carries one line number string, which is null after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取地铁线路详情信息 (travel.station.getLineDetail.get).
 */
public class GetLineDetails {

    public String lineNo;

    public GetLineDetails() {
    }

    public GetLineDetails(String lineNo) {
        this.lineNo = lineNo;
    }
}
