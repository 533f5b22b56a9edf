package com.neusoft.wzqr.wzqrsdk.data;

/**
 * An error code (84xx and up from the SDK, or the server's) with its message.
 */
public class QRCodeError {
    private final int code;
    private final String message;

    public QRCodeError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
