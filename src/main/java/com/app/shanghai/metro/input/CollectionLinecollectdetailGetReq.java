/*
 * Holds the id of one saved line whose collected details are requested; null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.collection.lineCollectDetail.get.
 */
public class CollectionLinecollectdetailGetReq {

    public String lineCollectId;

    public CollectionLinecollectdetailGetReq() {
    }

    public CollectionLinecollectdetailGetReq(String lineCollectId) {
        this.lineCollectId = lineCollectId;
    }
}
