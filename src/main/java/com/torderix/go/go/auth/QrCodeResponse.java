/*
 * Online code-generation reply; isSuccess needs errorCode "0000" and a non-null result, so a
 * success code with no result still counts as failure.
 */
package com.torderix.go.go.auth;

/**
 * 在线生码的服务端响应
 */
public class QrCodeResponse {
    private String errorCode;
    private String errorMsg;
    private ResultBean2 result;

    public boolean isSuccess() {
        return "0000".equals(errorCode) && result != null;
    }

    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public ResultBean2 getResult() { return result; }
}
