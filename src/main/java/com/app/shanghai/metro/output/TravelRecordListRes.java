package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class TravelRecordListRes extends ResponseData implements Serializable {
    /** One page of ride records, newest first. */
    public List<TravelRecordModel> travelRecordList;
}
