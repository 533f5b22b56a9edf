/*
 * Carries one order number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interConnectHF.queryOrderDetail.
 */
public class InterconnecthfQueryorderdetailPostReq {

    public String orderNo;

    public InterconnecthfQueryorderdetailPostReq() {
    }

    public InterconnecthfQueryorderdetailPostReq(String orderNo) {
        this.orderNo = orderNo;
    }
}
