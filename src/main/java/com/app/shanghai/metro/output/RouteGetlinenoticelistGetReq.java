/*
 * Carries a single lineStr string.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class RouteGetlinenoticelistGetReq implements Serializable {
    public String lineStr;

    /**
     * Stores lineStr as given, including null.
     */
    public RouteGetlinenoticelistGetReq(String lineStr) {
        this.lineStr = lineStr;
    }

    /**
     * Leaves lineStr null.
     */
    public RouteGetlinenoticelistGetReq() {
    }
}
