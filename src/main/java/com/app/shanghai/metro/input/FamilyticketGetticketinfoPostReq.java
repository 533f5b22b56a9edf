package com.app.shanghai.metro.input;

/**
 * Request of getTicketInfo. It carries no parameters.
 */
public class FamilyticketGetticketinfoPostReq {
}
