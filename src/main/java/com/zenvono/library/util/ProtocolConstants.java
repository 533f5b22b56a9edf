package com.zenvono.library.util;

/**
 * Status bytes of the gate protocol's 0x32 reply.
 */
public class ProtocolConstants {
    public static final byte SUCCESS_CODE = 0x00;
    public static final byte FAIL_CODE = 0x01;
}
