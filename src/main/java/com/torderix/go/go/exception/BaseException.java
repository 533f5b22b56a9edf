/*
 * Checked exception for network or processing failures; it keeps the original exception as the
 * cause when one is given.
 */
package com.torderix.go.go.exception;

/**
 * SDK 网络/处理异常
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
