/*
 * List-row holder for a trip; unlike the detail entity, both amounts here are strings.
 */
package com.torderix.draneria.entity;

/**
 * 天津行程列表项；金额为分
 */
public class TripEntity {
    public String travelId;
    public String station_1Name;
    public String station_2Name;
    public String time;
    public String amountDue;
    public String amountPay;
    public int travelType;
    public int state;
}
