/*
 * Carries one line number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 根据线路 地铁名称+方向 获取首发站和末班站的运行时间 (travel.line.getStationByDirectionNew.get).
 */
public class LineGetstationbydirectionGetReq {

    public String lineNo;

    public LineGetstationbydirectionGetReq() {
    }

    public LineGetstationbydirectionGetReq(String lineNo) {
        this.lineNo = lineNo;
    }
}
