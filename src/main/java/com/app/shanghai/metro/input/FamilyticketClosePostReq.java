package com.app.shanghai.metro.input;

/**
 * Request of close.
 */
public class FamilyticketClosePostReq {

    public int index;

    public FamilyticketClosePostReq() {
    }

    public FamilyticketClosePostReq(int index) {
        this.index = index;
    }
}
