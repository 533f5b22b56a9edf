// Stands in for mPaaS share's com.alipay.mobile.common.share.ShareException: a failed share, with an error code.
package com.alipay.mobile.common.share;

public class ShareException extends Exception {
    private int statusCode;

    public ShareException(String message) {
        super(message);
    }

    public ShareException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public ShareException(Throwable cause) {
        super(cause);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
