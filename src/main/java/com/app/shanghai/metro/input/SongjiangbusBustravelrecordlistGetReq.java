/*
 * Holds a paging request for bus ride records. The fields are ints, so with the empty constructor
 * both are 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.songjiangbus.busTravelRecordList.
 */
public class SongjiangbusBustravelrecordlistGetReq {

    public int pageNo;
    public int pageSize;

    public SongjiangbusBustravelrecordlistGetReq() {
    }

    public SongjiangbusBustravelrecordlistGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
