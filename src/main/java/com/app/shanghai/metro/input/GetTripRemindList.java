/*
 * Carries one collect type string, which stays null unless it is set directly or through the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.collection.getRemindList.get.
 */
public class GetTripRemindList {

    public String collectType;

    public GetTripRemindList() {
    }

    public GetTripRemindList(String collectType) {
        this.collectType = collectType;
    }
}
