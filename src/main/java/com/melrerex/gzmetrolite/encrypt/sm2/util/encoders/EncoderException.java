package com.melrerex.gzmetrolite.encrypt.sm2.util.encoders;

/**
 * Data the encoder could not write.
 */
public class EncoderException extends IllegalStateException {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
