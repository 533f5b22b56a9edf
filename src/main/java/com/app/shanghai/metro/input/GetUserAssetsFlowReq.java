package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getUserAssetsFlow.post.
 */
public class GetUserAssetsFlowReq {

    public String flowType;
    /** The flow id of the last row shown: the page starts after it ("" for the first page). */
    public String flowId;
    public int pageNo;
    public int pageSize;

    public GetUserAssetsFlowReq() {
    }

    public GetUserAssetsFlowReq(String flowType, int pageNo, int pageSize) {
        this.flowType = flowType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
