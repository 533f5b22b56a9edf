package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class CheckVerifiedRsp extends ResponseData implements Serializable {
    /** Whether the user has passed the real-name verification. */
    public boolean verified;
}
