/*
 * Carries one flow id string, which stays null unless it is assigned or passed to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getUserAssetsFlowDetail.post.
 */
public class MetropayGetuserassetsflowdetailPostReq {

    public String flowId;

    public MetropayGetuserassetsflowdetailPostReq() {
    }

    public MetropayGetuserassetsflowdetailPostReq(String flowId) {
        this.flowId = flowId;
    }
}
