/*
 * Unchecked exception whose message LogStrings.concatStringPair builds from a fixed
 * "DexP.Exception:" prefix and the caller's text.
 */
package com.alipay.dexpatch.exception;

import app.metro.tracking.util.LogStrings;

public class DPException extends RuntimeException {

    public DPException(String msg) {
        super(LogStrings.concatStringPair("DexP.Exception:", msg));
    }

    public DPException(String msg, Throwable e) {
        super(LogStrings.concatStringPair("DexP.Exception:", msg), e);
    }

}
