package com.torderix.a.a.o.b;

/**
 * JSON 语法错误
 */
public class s extends RuntimeException {
    public s(String message, Throwable cause) {
        super(message, cause);
    }
}
