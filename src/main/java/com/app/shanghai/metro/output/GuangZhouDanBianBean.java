/*
 * One order record: begin and end stations, create and expired times, order type, trade number and
 * a water number, all as strings. Each getter returns its public field as is, so a read through
 * the getter or through the field gives the same value.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class GuangZhouDanBianBean implements Serializable {
    public String begin_station;
    public String create_time;
    public String end_station;
    public String expired_time;
    public String orderType;
    public String trade_no;
    public String waterNo;

    public String getBegin_station() {
        return begin_station;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_station() {
        return end_station;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getWaterNo() {
        return waterNo;
    }
}
