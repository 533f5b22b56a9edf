package com.app.shanghai.metro.exception;

/**
 * Why a ride QR code could not be made: the data is wrong, the keys must be refreshed (before or
 * while showing the code), or the phone's clock is off.
 */
public enum MetroQrCodeExcetpionType {
    QRCODE_DATA_ERROR(1),
    QRCODE_REFERSH(2),
    QRCODE_REFERSH_SHOW_QRCODE(3),
    QRCODE_PHONE_TIME_ERROR(4);

    private final int code;

    MetroQrCodeExcetpionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
