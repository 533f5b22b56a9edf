/*
 * Carries one invoice page address as a String, null until set and returned unchanged.
 */
package com.belnovik.subwaycode.sdk.session.qrcode.model.res;

/**
 * The invoice page of a trip.
 */
public class RPInvoiceURLResBean implements java.io.Serializable {
    private String invoiceAddress;

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }
}
