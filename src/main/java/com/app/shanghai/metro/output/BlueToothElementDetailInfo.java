/*
 * String entries that the left, middle and right lists in BlueToothElementRsp hold for a platform:
 * EX, TR, TXT, WC and openway.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BlueToothElementDetailInfo implements Serializable {
    public String EX;
    public String TR;
    public String TXT;
    public String WC;
    public String openway;
}
