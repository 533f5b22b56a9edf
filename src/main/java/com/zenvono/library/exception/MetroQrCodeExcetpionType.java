package com.zenvono.library.exception;

/**
 * Kinds of code failure; callers compare getCode().
 */
public enum MetroQrCodeExcetpionType {
    /** the data must be fetched again from the server */
    QRCODE_REFERSH(1),
    /** the data is malformed */
    QRCODE_DATA_ERROR(2),
    /** the phone clock is too far behind the server */
    QRCODE_PHONE_TIME_ERROR(3),
    /** online start: refresh from the server, the local code may be shown meanwhile */
    QRCODE_REFERSH_SHOW_QRCODE(4);

    private final int code;

    MetroQrCodeExcetpionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
