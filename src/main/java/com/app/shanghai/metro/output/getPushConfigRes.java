/*
 * Response with push settings held as four strings: allowed, noDisturb, and a start and an end
 * time.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class getPushConfigRes extends ResponseData implements Serializable {
    public String allowed;
    public String endTime;
    public String noDisturb;
    public String startTime;
}
