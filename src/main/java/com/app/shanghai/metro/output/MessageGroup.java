package com.app.shanghai.metro.output;

import java.io.Serializable;

/** One kind of message of the message centre, with its unread count and latest message. */
public class MessageGroup implements Serializable {
    public String messageType;
    public String groupName;
    public int unreadCount;
    public String lastMessage;
    public String lastTime;
}
