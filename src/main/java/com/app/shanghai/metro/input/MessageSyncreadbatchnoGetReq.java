/*
 * Carries one batch number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 同步所有已读状态的消息 (travel.message.syncReadBatchNO.get).
 */
public class MessageSyncreadbatchnoGetReq {

    public String batchNo;

    public MessageSyncreadbatchnoGetReq() {
    }

    public MessageSyncreadbatchnoGetReq(String batchNo) {
        this.batchNo = batchNo;
    }
}
