/*
 * Extends ResponseData with three strings, authStr, signType and signature, none of which is
 * checked here.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class SzAuthSignRsp extends ResponseData implements Serializable {
    public String authStr;
    public String signType;
    public String signature;
}
