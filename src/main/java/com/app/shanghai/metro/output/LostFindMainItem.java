/*
 * Three public string fields, with count held as text rather than a number.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class LostFindMainItem implements Serializable {
    public String count;
    public String id;
    public String name;
}
