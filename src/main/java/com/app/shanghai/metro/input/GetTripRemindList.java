package com.app.shanghai.metro.input;

/**
 * Request of getRemindList.
 */
public class GetTripRemindList {

    public String collectType;

    public GetTripRemindList() {
    }

    public GetTripRemindList(String collectType) {
        this.collectType = collectType;
    }
}
