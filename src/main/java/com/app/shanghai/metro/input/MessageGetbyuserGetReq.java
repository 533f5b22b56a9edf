/*
 * Holds a message type and int paging, taken by the three-argument constructor as type, page
 * number and page size. The empty constructor leaves the type null and both ints 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取用户消息 (travel.message.getByUser.get).
 */
public class MessageGetbyuserGetReq {

    public String messageType;
    public int pageNo;
    public int pageSize;

    public MessageGetbyuserGetReq() {
    }

    public MessageGetbyuserGetReq(String messageType, int pageNo, int pageSize) {
        this.messageType = messageType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
