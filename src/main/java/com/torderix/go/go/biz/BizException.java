/*
 * Business error carrying a code and message; its exception message joins them with a comma, so
 * code E1 and message fail give E1,fail.
 */
package com.torderix.go.go.biz;

import com.torderix.go.go.exception.BaseException;

/**
 * 服务端返回的业务错误：带错误码与错误信息
 */
public class BizException extends BaseException {
    private final String code;
    private final String errorMsg;

    public BizException(String code, String errorMsg) {
        super(code + "," + errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    /**
     * Same value as getCode; both names read one field.
     */
    public String getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg;
    }
}
