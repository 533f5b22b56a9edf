package com.app.shanghai.metro.input;

/**
 * Request of The Songjiang access-URL call reads the same UnionMetropayAccessUrlRes as the other
 * access-URL calls..
 */
public class MetropaySjGetReq {

    public String accessType;

    public MetropaySjGetReq() {
    }

    public MetropaySjGetReq(String accessType) {
        this.accessType = accessType;
    }
}
