/*
 * Two strings, near and upDown, both null until set.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class StationPlanRunTimeModel implements Serializable {
    public String near;
    public String upDown;
}
