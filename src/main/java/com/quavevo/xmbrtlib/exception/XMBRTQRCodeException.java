/*
 * Runtime exception that carries a failure kind beside its message.
 */
package com.quavevo.xmbrtlib.exception;

/**
 * Unchecked failure while building the ride code.
 */
public class XMBRTQRCodeException extends RuntimeException {
    private final XMBRTQRCodeExceptionType type;

    public XMBRTQRCodeException(XMBRTQRCodeExceptionType type, String message) {
        super(message);
        this.type = type;
    }

    public XMBRTQRCodeExceptionType getType() {
        return type;
    }

    /**
     * Shows both the kind and the message, e.g. XMBRTQRCodeException{CREATE_ERROR: msg}.
     */
    @Override
    public String toString() {
        return "XMBRTQRCodeException{" + type + ": " + getMessage() + "}";
    }
}
