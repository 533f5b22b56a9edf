/*
 * Result sent back to a page: event type, status code, message and an optional payload of any
 * type.
 */
package com.torderix.yisdk.webview.common.entity;

/** 通知页面的结果：type 事件类型，code 0000 成功 */
public class NoticeH5Result {
    public final String type;
    public final String code;
    public final String message;
    public final Object data;

    public NoticeH5Result(String type, String code, String message) {
        // The three-argument form leaves data null.
        this(type, code, message, null);
    }

    public NoticeH5Result(String type, String code, String message, Object data) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
