package com.app.shanghai.metro.ui.bluetooth;

import com.zenvono.library.util.ProtocolConstants;

/**
 * Status bytes of the 0x32 reply to the gate.
 */
public class MetroQrCodeConstants {
    /** 校验码有误: the write-back frame failed its check (the reply's first data byte). */
    public static final byte CE_CHECKERROR = ProtocolConstants.FAIL_CODE;
}
