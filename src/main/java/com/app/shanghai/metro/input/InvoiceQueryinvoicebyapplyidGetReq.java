package com.app.shanghai.metro.input;

/**
 * Request of This second overload of queryTicListByInvoiceId keeps the operation string of the
 * one above. The argument's static type decides whether the reply is read as TInvoiceInfoResp or
 * AppOrderModelResp, and a null argument needs a cast to choose. Its request and response classes
 * are the same pair that invoiceQueryinvoicebyapplyidGet uses..
 */
public class InvoiceQueryinvoicebyapplyidGetReq {

    public String applyId;

    public InvoiceQueryinvoicebyapplyidGetReq() {
    }

    public InvoiceQueryinvoicebyapplyidGetReq(String applyId) {
        this.applyId = applyId;
    }
}
