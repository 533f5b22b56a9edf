/*
 * Opens the family card at an index, with a nickname and a pay type.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.open.
 */
public class FamilyticketOpenPostReq {

    public int index;
    public String nickname;
    public String metroPayType;

    public FamilyticketOpenPostReq() {
    }

    public FamilyticketOpenPostReq(int index, String nickname, String metroPayType) {
        this.index = index;
        this.nickname = nickname;
        this.metroPayType = metroPayType;
    }
}
