package com.app.shanghai.metro.input;

/**
 * Request of This day-ticket operation reuses the family-ticket QR classes,
 * FamilyticketQrcodePostReq and FamilyQrCodeRsp, that familyticketQrcodePost also uses..
 */
public class FamilyticketQrcodePostReq {

    public int index;
    public String barcode;

    public FamilyticketQrcodePostReq() {
    }

    public FamilyticketQrcodePostReq(String barcode) {
        this.barcode = barcode;
    }

    public FamilyticketQrcodePostReq(int index, String barcode) {
        this.index = index;
        this.barcode = barcode;
    }
}
