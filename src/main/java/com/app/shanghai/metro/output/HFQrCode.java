package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class HFQrCode extends ResponseData implements Serializable {
    /** The ride code's content, drawn as a QR code. */
    public String qrInfo;
}
