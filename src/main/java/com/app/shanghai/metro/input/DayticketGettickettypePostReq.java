package com.app.shanghai.metro.input;

/**
 * Request of getTicketType. It carries no parameters.
 */
public class DayticketGettickettypePostReq {
}
