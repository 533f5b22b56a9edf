package com.app.shanghai.metro.base;

import com.alipay.mobile.common.rpc.RpcException;

import java.io.IOException;

/**
 * Turns a failure into the (code, message) pair that the observers hand to onError: the code and
 * message the server sent, or a local code for a failure that never reached it.
 */
final class ErrorInfo {

    static final String SUCCESS = "9999";
    static final String NETWORK = "-1";
    static final String UNKNOWN = "-2";

    final String code;
    final String message;

    private ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    static ErrorInfo of(Throwable e) {
        if (e instanceof RpcException) {
            RpcException rpc = (RpcException) e;
            return new ErrorInfo(String.valueOf(rpc.getCode()), rpc.getMsg());
        }
        if (e instanceof IOException) {
            return new ErrorInfo(NETWORK, "Network error, please check the network and try again");
        }
        return new ErrorInfo(UNKNOWN, e == null ? "" : String.valueOf(e.getMessage()));
    }

    /** A business refusal carried in a ResponseData answer, or null when the answer is a success or no ResponseData. */
    static ErrorInfo refusal(Object answer) {
        if (answer instanceof ResponseData) {
            ResponseData data = (ResponseData) answer;
            if (!SUCCESS.equals(data.errCode)) {
                return new ErrorInfo(data.errCode, data.errMsg);
            }
        }
        return null;
    }
}
