/*
 * A serializable push message with four string fields, set through the four-argument constructor
 * or the setters and printed in full by toString.
 */
package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * 推送消息: id (its "_" parts route the message), title, content and url (a link or a target key).
 */
public class PushMsgBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String url;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public PushMsgBean() {
    }

    /**
     * Stores the four values as given, with no checks; a null argument stays null.
     */
    public PushMsgBean(String id, String title, String content, String url) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PushMsgBean{id='" + id + "', title='" + title + "', content='" + content + "', url='" + url + "'}";
    }
}
