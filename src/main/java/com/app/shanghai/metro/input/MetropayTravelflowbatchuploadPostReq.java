package com.app.shanghai.metro.input;

import java.util.List;

/**
 * Request of travel.metropay.travelFlowBatchUpload: the gate swipe records to upload.
 */
public class MetropayTravelflowbatchuploadPostReq {

    public List<TravelFlowUploadModel> travelFlowList;

    public MetropayTravelflowbatchuploadPostReq() {
    }

    public MetropayTravelflowbatchuploadPostReq(List<TravelFlowUploadModel> travelFlowList) {
        this.travelFlowList = travelFlowList;
    }
}
