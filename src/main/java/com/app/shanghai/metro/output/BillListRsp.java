/*
 * Bill list response whose bills sit one level down, in data.data, as a list of BillRsp entries.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class BillListRsp extends ResponseData implements Serializable {
    public BillListRsp.DataBean data;

    public static class DataBean implements Serializable {
        public List<BillRsp> data;
    }
}
