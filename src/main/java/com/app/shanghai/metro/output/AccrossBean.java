/*
 * Holds a serializable list of across entries plus an amount string. Both are reachable as public
 * fields and through getters that return them unchanged, so code may use either form.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class AccrossBean implements Serializable {
    public List<AccrossBean.AcrossInfoListBean> acrossInfoList;
    public String amount;

    public List<AccrossBean.AcrossInfoListBean> getAcrossInfoList() {
        return acrossInfoList;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Each entry holds an acrossTime string, an int acrossType and a stationName. The getters hand
     * back the fields exactly as stored.
     */
    public static class AcrossInfoListBean implements Serializable {
        public String acrossTime;
        public int acrossType;
        public String stationName;

        public String getAcrossTime() {
            return acrossTime;
        }

        public int getAcrossType() {
            return acrossType;
        }

        public String getStationName() {
            return stationName;
        }
    }
}
