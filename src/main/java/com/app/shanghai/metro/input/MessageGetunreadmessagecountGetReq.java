/*
 * Carries one message type string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取未读数量 (travel.message.getUnreadMessageCount.get).
 */
public class MessageGetunreadmessagecountGetReq {

    public String messageType;

    public MessageGetunreadmessagecountGetReq() {
    }

    public MessageGetunreadmessagecountGetReq(String messageType) {
        this.messageType = messageType;
    }
}
