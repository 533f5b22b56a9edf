package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class BlueToothElementRsp extends ResponseData implements Serializable {
    public List<BlueToothElementRsp.DataBean> data;

    public static class DataBean implements Serializable {
        public String updowmposition;
    }
}
