/*
 * Day-ticket detail response. The payload sits in the nested DataBean under data, with
 * descriptions, state, totals and the trips in orderDetailModels.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class DayTicketDetailRsp extends ResponseData implements Serializable {
    public DayTicketDetailRsp.DataBean data;

    public static class DataBean implements Serializable {
        public String accountToken;
        /**
         * createTime, refundTime and the two validity bounds are longs, while totalAmount and
         * travelNum are strings that need parsing before any arithmetic.
         */
        public long createTime;
        public String decipt;
        public String imgUrl;
        public String name;
        public String oneDayDesc;
        public List<DayTicketDetailFlowModel> orderDetailModels;
        public long refundTime;
        public String threeDayDesc;
        public String ticketState;
        public String totalAmount;
        public String travelNum;
        public long validityTimeEnd;
        public long validityTimeStart;
    }
}
