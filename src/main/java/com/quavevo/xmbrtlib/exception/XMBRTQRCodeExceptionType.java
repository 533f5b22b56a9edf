package com.quavevo.xmbrtlib.exception;

/**
 * Kinds of ride-code failure.
 */
public enum XMBRTQRCodeExceptionType {
    /** a field is missing or malformed, or a MAC cannot be computed */
    CREATE_ERROR
}
