/*
 * Holds a line number, a station number and a notice type, set in that order by the three-argument
 * constructor; each stays null after the empty one.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询公告 (travel.notice.getNotices.get).
 */
public class NoticeGetnoticesGetReq {

    public String lineNo;
    public String stationNo;
    public String noticeType;

    public NoticeGetnoticesGetReq() {
    }

    public NoticeGetnoticesGetReq(String lineNo, String stationNo, String noticeType) {
        this.lineNo = lineNo;
        this.stationNo = stationNo;
        this.noticeType = noticeType;
    }
}
