/*
 * Adds five string fields to ResponseData. All of them start null, and none is checked here.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class QuickLoginRes extends ResponseData implements Serializable {
    public String authToken;
    public String authUrl;
    public String loginKey;
    public String loginResultCode;
    public String userName;
}
