package com.app.shanghai.metro.output;

import java.io.Serializable;

/** One message of the message centre; batchNo marks it read. */
public class MessageModel implements Serializable {
    public String batchNo;
    public String messageType;
    public String title;
    public String content;
    public String url;
    public String createTime;
    public boolean read;
}
