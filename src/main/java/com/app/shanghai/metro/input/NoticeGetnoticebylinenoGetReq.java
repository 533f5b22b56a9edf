/*
 * Carries one line number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 根据线路查询公告 (travel.notice.getNoticeByLineNo.get).
 */
public class NoticeGetnoticebylinenoGetReq {

    public String lineNo;

    public NoticeGetnoticebylinenoGetReq() {
    }

    public NoticeGetnoticebylinenoGetReq(String lineNo) {
        this.lineNo = lineNo;
    }
}
