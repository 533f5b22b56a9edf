package com.neusoft.wzqr.wzqrsdk.data;

/**
 * One ride code to show, with its expiry in Unix seconds (server time, from the code's TimeInvalid).
 */
public class QRCodeContent {
    private final String content;
    private final long timeInvalid;

    public QRCodeContent(String content, long timeInvalid) {
        this.content = content;
        this.timeInvalid = timeInvalid;
    }

    public String getContent() {
        return content;
    }

    public long getTimeInvalid() {
        return timeInvalid;
    }
}
