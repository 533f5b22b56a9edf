/*
 * Immutable code and message pair; VersionChecker and ProtoRequest create it with code NET_ERROR
 * and the exception message, which may be null.
 */
package com.torderix.sdk.core.network;

/**
 * 请求错误
 */
public class LoadError {
    private final String code;
    private final String message;

    public LoadError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "LoadError{code='" + code + "', message='" + message + "'}";
    }
}
