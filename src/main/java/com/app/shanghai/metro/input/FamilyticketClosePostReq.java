/*
 * Names by index the family card to close; index defaults to 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.close.
 */
public class FamilyticketClosePostReq {

    public int index;

    public FamilyticketClosePostReq() {
    }

    public FamilyticketClosePostReq(int index) {
        this.index = index;
    }
}
