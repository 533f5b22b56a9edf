/*
 * Response carrying one order's details in the nested OrderDetailBean; all amounts and times
 * arrive as strings, so any arithmetic on them needs parsing first.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class UserFlowDetailResq extends ResponseData implements Serializable {
    public UserFlowDetailResq.OrderDetailBean orderDetail;

    /**
     * Static nested, so it can be serialized and created without an outer instance.
     */
    public static class OrderDetailBean implements Serializable {
        public String actPayAmount;
        public String channelCode;
        public String createTime;
        public String marketTemplate;
        public String orderAmount;
        public String orderDesc;
        public String orderTradeNo;
        public String tradeTime;
        public String tradeType;
    }
}
