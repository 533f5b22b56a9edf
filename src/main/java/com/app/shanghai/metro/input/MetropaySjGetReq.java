/*
 * Carries one access type string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getUnionSongjiangMetropayAccessUrl.get.
 */
public class MetropaySjGetReq {

    public String accessType;

    public MetropaySjGetReq() {
    }

    public MetropaySjGetReq(String accessType) {
        this.accessType = accessType;
    }
}
