/*
 * Response carrying one FamilyQrCodeModel in data.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class FamilyQrCodeRsp extends ResponseData implements Serializable {
    public FamilyQrCodeModel data;

    /**
     * Exposes errCode, a field inherited from ResponseData.
     */
    public String getErrCode() {
        return errCode;
    }
}
