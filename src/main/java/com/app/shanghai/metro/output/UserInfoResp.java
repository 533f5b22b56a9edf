/*
 * Response adding a name and a mobile string to ResponseData's shared fields.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class UserInfoResp extends ResponseData implements Serializable {
    public String name;
    public String mobile;
}
