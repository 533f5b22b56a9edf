/*
 * Extends ResponseData with one StationSimpleRsp as planInfo and a list of StationPlanRunTimeRsp
 * as planTime.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class StationPlanInfoResp extends ResponseData implements Serializable {
    public StationSimpleRsp planInfo;
    public List<StationPlanRunTimeRsp> planTime;
}
