/*
 * One bill: begin and end stations, end and pay times, pay detail and a fee, all as strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class GuangZhouBillBean implements Serializable {
    public String begin_station;
    public String end_station;
    public String end_time;
    public String paydetail;
    public String paytime;
    public String tal_fee;
}
