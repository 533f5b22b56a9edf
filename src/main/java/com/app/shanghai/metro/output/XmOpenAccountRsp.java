package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class XmOpenAccountRsp extends ResponseData implements Serializable {
    /** The rider's Xiamen app token, which the ride-code library asks for. */
    public String data;
}
