/*
 * One facility element and its position, held as an int in local.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BlueToothElementDetail implements Serializable {
    public String element;
    public int local;
}
