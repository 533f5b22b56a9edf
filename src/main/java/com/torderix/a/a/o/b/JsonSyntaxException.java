/*
 * Unchecked exception for malformed JSON that carries a message and the underlying cause.
 */
package com.torderix.a.a.o.b;

/**
 * JSON 语法错误
 */
public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
