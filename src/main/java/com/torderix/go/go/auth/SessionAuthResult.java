/*
 * Session-auth reply; isSuccess checks only for code "0000" and does not check that data is
 * present.
 */
package com.torderix.go.go.auth;

/**
 * 会话鉴权的服务端响应
 */
public class SessionAuthResult {
    private String code;
    private String message;
    private AccessKeyInfo data;

    public boolean isSuccess() {
        return "0000".equals(code);
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public AccessKeyInfo getData() { return data; }
}
