package com.quavevo.xmbrtlib.bean;

/**
 * The server's answer: code 0 is success, msg the reason otherwise, data the payload.
 */
public class BaseBean<T> {
    private final int code;
    private final String msg;
    private final T data;

    public BaseBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
