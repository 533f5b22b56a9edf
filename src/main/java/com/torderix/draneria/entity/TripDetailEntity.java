/*
 * Public-field holder for one trip's detail: two stations with times, due and paid amounts as
 * ints, payment info, type and state.
 */
package com.torderix.draneria.entity;

/**
 * 天津行程详情；金额为分
 */
public class TripDetailEntity {
    public String orderId;
    public String date;
    public String station_1Name;
    public String station_1Time;
    public String station_2Name;
    public String station_2Time;
    public int amountDue;
    public int amountPay;
    public String payMode;
    public String payTime;
    public int travelType;
    public int state;
}
