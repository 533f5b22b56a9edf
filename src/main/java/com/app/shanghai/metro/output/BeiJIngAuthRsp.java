/*
 * Authorization response holding app credentials, city and industry codes, an open id and a token,
 * all as strings.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class BeiJIngAuthRsp extends ResponseData implements Serializable {
    public String appId;
    public String appSecret;
    public String cityCode;
    public String industryCode;
    public String openId;
    public String token;
}
