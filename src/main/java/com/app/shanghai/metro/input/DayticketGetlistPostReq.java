package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.getList. It carries no parameters.
 */
public class DayticketGetlistPostReq {
}
