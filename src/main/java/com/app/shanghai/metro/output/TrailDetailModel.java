/*
 * carNo, congestion and temp are all strings, temp included, not numbers.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TrailDetailModel implements Serializable {
    public String carNo;
    public String congestion;
    public String temp;
}
