/*
 * Response adding two address strings, configUrl and url, to the shared fields.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class getUrlRes extends ResponseData implements Serializable {
    public String configUrl;
    public String url;
}
