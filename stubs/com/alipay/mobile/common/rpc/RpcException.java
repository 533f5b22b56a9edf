// Stands in for mPaaS's RPC failure (com.alipay.mobile.common.rpc.RpcException): a call that the
// gateway refused (code and message from the backend) or that never reached it (NETWORK_ERROR).
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {

    /** The call did not reach the backend or got no readable answer. */
    public static final int NETWORK_ERROR = 2;

    private final int code;
    private final String msg;

    public RpcException(int code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public RpcException(int code, String msg, Throwable cause) {
        super(code + ": " + msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
