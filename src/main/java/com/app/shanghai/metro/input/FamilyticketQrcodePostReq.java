/*
 * Carries a barcode, and optionally an index, for two QR code refresh calls.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.refreshQrCode, travel.familyTicket.qrCode.
 */
public class FamilyticketQrcodePostReq {

    public int index;
    public String barcode;

    public FamilyticketQrcodePostReq() {
    }

    /**
     * index stays 0 with this form.
     */
    public FamilyticketQrcodePostReq(String barcode) {
        this.barcode = barcode;
    }

    public FamilyticketQrcodePostReq(int index, String barcode) {
        this.index = index;
        this.barcode = barcode;
    }
}
