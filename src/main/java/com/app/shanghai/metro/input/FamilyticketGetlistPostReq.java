package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.getList. It carries no parameters.
 */
public class FamilyticketGetlistPostReq {
}
