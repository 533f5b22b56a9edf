package com.pelvovo.qrcodesdk.data;

/**
 * Result of QRCode.onAuth: code 0 is success, any other code comes with its message.
 */
public class AuthResponse {
    private int code;
    private String message;

    public AuthResponse() {
        this(0, "");
    }

    public AuthResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
