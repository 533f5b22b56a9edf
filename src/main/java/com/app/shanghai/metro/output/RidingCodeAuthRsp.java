package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class RidingCodeAuthRsp extends ResponseData implements Serializable {
    /** The signed auth data handed to Alipay's auth action. */
    public String authParam;
}
