package com.zenvono.library.exception;

/**
 * Unchecked failure of code assembly or gate verification, with its kind.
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
