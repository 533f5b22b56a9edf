/*
 * Extends ResponseData with two strings, access_token and alipayUserId, both null until set.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class RidingCodeAuthBasicRsp extends ResponseData implements Serializable {
    public String access_token;
    public String alipayUserId;
}
