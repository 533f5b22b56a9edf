package com.app.shanghai.metro.exception;

/**
 * A ride QR code could not be made; the type says what the caller should do.
 */
public class MetroQrCodeException extends RuntimeException {

    private final MetroQrCodeExcetpionType type;

    public MetroQrCodeException(MetroQrCodeExcetpionType type, String message) {
        super(message);
        this.type = type;
    }

    public MetroQrCodeExcetpionType getType() {
        return type;
    }
}
