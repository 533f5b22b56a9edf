/*
 * Request body for an apply-info call, in which every field is a public String, including times,
 * ids and types, so any parsing or checking of them happens outside this class.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class ApplyInfoReq implements Serializable {
    public String class1;
    public String class2;
    public String credentialNo;
    public String credentialType;
    public String email;
    public String goodsDetails;
    public String lossLineId;
    public String lossStationId;
    public String lossTime;
    public String lost_begintime;
    public String lost_endtime;
    public String name;
    public String phoneType;
    public String source;
    public String telephone;
    public String type;
}
