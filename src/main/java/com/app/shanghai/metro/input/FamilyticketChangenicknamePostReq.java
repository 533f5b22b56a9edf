/*
 * Sets a new nickname for the family card picked by index; index is 0 and nickname null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.familyTicket.changeNickname.
 */
public class FamilyticketChangenicknamePostReq {

    public int index;
    public String nickname;

    public FamilyticketChangenicknamePostReq() {
    }

    public FamilyticketChangenicknamePostReq(int index, String nickname) {
        this.index = index;
        this.nickname = nickname;
    }
}
