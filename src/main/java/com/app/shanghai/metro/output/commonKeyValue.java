/*
 * Serializable name-value pair of strings, used as a generic list entry.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class commonKeyValue implements Serializable {
    public String name;
    public String value;
}
