package com.app.shanghai.metro.input;

/**
 * Request of lineCollectDetail.
 */
public class CollectionLinecollectdetailGetReq {

    public String lineCollectId;

    public CollectionLinecollectdetailGetReq() {
    }

    public CollectionLinecollectdetailGetReq(String lineCollectId) {
        this.lineCollectId = lineCollectId;
    }
}
