package com.app.shanghai.metro.input;

/**
 * Asks the server to sign a city ride-code SDK's authorisation request. Each city's SDK hands
 * over its own set of values: Suzhou appId, bwtUserId, movementType and action; Dalian phone,
 * certNo, timeStamp and appId; Wuxi timeStamp, appId, charset and format; Changzhou sign, mchId,
 * nonceStr and termId.
 */
public class InterconnectszGetauthsignPostReq {

    public String appId;
    public String bwtUserId;
    public String movementType;
    public String action;
    public String phone;
    public String certNo;
    public String timeStamp;
    public String charset;
    public String format;
    public String sign;
    public String mchId;
    public String nonceStr;
    public String termId;
}
