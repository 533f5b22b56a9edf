package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class BlueToothElementRsp extends ResponseData implements Serializable {
    public List<BlueToothElementRsp.DataBean> data;

    public static class DataBean implements Serializable {
        public String updowmposition;
        /** The direction (1 up, 2 down) this entry describes. */
        public String upordown;
        /** Where the hall is seen from: 1 above the tracks, else below. */
        public int stationHall;
        /** Exits, transfers and toilets at the left, middle and right of the platform. */
        public List<BlueToothElementDetailInfo> lefts;
        public List<BlueToothElementDetailInfo> middles;
        public List<BlueToothElementDetailInfo> rights;
        /** Facilities along the platform on the left and the right door side. */
        public List<BlueToothElementDetail> leftelements;
        public List<BlueToothElementDetail> rightelements;
    }
}
