package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: the invoice page address of a trip, or the failure.
 */
public interface GetInvoiceURLCallBack extends RPBaseCallBack {
    void onSuccess(String invoiceUrl);
}
