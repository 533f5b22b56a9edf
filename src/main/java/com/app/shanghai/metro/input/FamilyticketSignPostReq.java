/*
 * Carries one int signType for signing the family ticket; it defaults to 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.sign.
 */
public class FamilyticketSignPostReq {

    public int signType;

    public FamilyticketSignPostReq() {
    }

    public FamilyticketSignPostReq(int signType) {
        this.signType = signType;
    }
}
