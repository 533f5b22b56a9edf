package com.melrerex.gzmetrolite.encrypt.sm2.util.encoders;

/**
 * Text that is not valid for the decoder.
 */
public class DecoderException extends IllegalStateException {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
