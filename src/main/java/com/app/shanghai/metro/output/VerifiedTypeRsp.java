package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class VerifiedTypeRsp extends ResponseData implements Serializable {
    /** The document types a user can be verified with. */
    public java.util.List<VerifiedType> verifiedTypeList;
}
