/*
 * Extends ResponseData with three strings, qrCode, retCode and type, all null by default.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class QDQrCodeRsp extends ResponseData implements Serializable {
    public String qrCode;
    public String retCode;
    public String type;
}
