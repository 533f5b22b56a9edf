/*
 * Carries a single url string, which stays null unless it is assigned or passed to the
 * constructor; the one class is shared by several services.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.payconfig.getUserTravelType.get,
 * travel.payconfig.getTravelTypeListByUser.get, travel.payconfig.getTravelTypeList.get.
 */
public class PayconfigGettraveltypelistGetReq {

    public String url;

    public PayconfigGettraveltypelistGetReq() {
    }

    public PayconfigGettraveltypelistGetReq(String url) {
        this.url = url;
    }
}
