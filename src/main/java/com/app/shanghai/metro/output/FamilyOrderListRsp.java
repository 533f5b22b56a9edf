package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class FamilyOrderListRsp extends ResponseData implements Serializable {
}
