package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.getTicketType. It carries no parameters.
 */
public class DayticketGettickettypePostReq {
}
