/*
 * Carries one metro pay type string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.payconfig.checkArrears.get.
 */
public class PayconfigCheckarrearsGetReq {

    public String metroPayType;

    public PayconfigCheckarrearsGetReq() {
    }

    public PayconfigCheckarrearsGetReq(String metroPayType) {
        this.metroPayType = metroPayType;
    }
}
