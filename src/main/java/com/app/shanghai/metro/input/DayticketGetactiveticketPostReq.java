package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.getActiveTicket. It carries no parameters.
 */
public class DayticketGetactiveticketPostReq {
}
