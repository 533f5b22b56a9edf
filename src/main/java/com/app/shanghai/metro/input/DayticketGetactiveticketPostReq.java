package com.app.shanghai.metro.input;

/**
 * Request of getActiveTicket. It carries no parameters.
 */
public class DayticketGetactiveticketPostReq {
}
