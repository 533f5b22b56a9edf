package com.app.shanghai.metro.input;

/**
 * Request of getList. It carries no parameters.
 */
public class FamilyticketGetlistPostReq {
}
