/*
 * Unchecked error thrown by GsonSerializer.fromJson when Gson cannot parse the text into the
 * target type.
 */
package com.torderix.go.go.sign.json;

public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
