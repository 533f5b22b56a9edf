/*
 * Carries a single refundType string.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class MetropayRefundqueryGetReq implements Serializable {
    public String refundType;

    /**
     * Leaves refundType null.
     */
    public MetropayRefundqueryGetReq() {
    }

    /**
     * Stores the argument as given, including null.
     */
    public MetropayRefundqueryGetReq(String refundType) {
        this.refundType = refundType;
    }
}
