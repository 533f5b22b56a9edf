/*
 * Response whose applyList holds commonKeyValue name-value pairs, unlike applyInfoResp, where it
 * is one string.
 */
package com.app.shanghai.metro.output;

import java.util.List;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class categoryResp extends ResponseData implements Serializable {
    public List<commonKeyValue> applyList;
}
