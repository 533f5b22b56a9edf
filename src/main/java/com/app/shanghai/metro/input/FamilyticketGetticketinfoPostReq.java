package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.getTicketInfo. It carries no parameters.
 */
public class FamilyticketGetticketinfoPostReq {
}
