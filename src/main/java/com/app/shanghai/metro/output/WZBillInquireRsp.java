/*
 * Response wrapping a list of WZTravelData rides under the field data.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class WZBillInquireRsp extends ResponseData implements Serializable {
    public List<WZTravelData> data;
}
