package com.pelvovo.qrcodesdk.data;

/**
 * Result of a synchronous SDK call: data on success (code 0), else the error code and message.
 */
public class Response<T> {
    private int code;
    private String message;
    private T data;

    public Response() {
        this(0, "");
    }

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
