package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The code signature the server issued for the rider key.
 */
public class RPQrCodeSignResBean implements java.io.Serializable {
    private String signatureData;

    public String getSignatureData() {
        return signatureData;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }
}
