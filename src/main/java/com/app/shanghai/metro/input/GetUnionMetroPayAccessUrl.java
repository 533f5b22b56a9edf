package com.app.shanghai.metro.input;

/**
 * Asks for the page address of a UnionPay metro-pay function: the access type (a function such as
 * "balance" or "payOrder", or an order number) with either the user's open code or pay type, or
 * an order's number, amount and return address.
 */
public class GetUnionMetroPayAccessUrl {

    public String accessType;
    public String openCode;
    public String tradeNo;
    public String amount;
    public String returnUrl;

    public GetUnionMetroPayAccessUrl() {
    }

    public GetUnionMetroPayAccessUrl(String accessType, String openCode) {
        this.accessType = accessType;
        this.openCode = openCode;
    }

    public GetUnionMetroPayAccessUrl(String accessType, String tradeNo, String amount, String returnUrl) {
        this.accessType = accessType;
        this.tradeNo = tradeNo;
        this.amount = amount;
        this.returnUrl = returnUrl;
    }
}
