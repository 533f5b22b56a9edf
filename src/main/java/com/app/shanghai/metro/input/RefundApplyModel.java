package com.app.shanghai.metro.input;

import java.io.Serializable;

/**
 * One refund application of the refund query: its id, type, amount, status and times. Each one
 * is handed to its own detail page.
 */
public class RefundApplyModel implements Serializable {

    public String applyId;
    public String refundType;
    public String refundAmount;
    public String refundStatus;
    public String applyTime;
    public String finishTime;
    public String remark;
}
