// Stands in for mPaaS push's com.alipay.pushsdk.rpc.net.ResultBean: the answer to a binding report.
package com.alipay.pushsdk.rpc.net;

public class ResultBean {
    public final boolean success;
    public final String code;
    public final String message;

    public ResultBean(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResultBean{success=" + success + ", code=" + code + ", message=" + message + "}";
    }
}
