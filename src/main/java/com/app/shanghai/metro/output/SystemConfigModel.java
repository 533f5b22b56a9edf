/*
 * Two strings, with configStatus held as text rather than as a boolean.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class SystemConfigModel implements Serializable {
    public String configDesc;
    public String configStatus;
}
