/*
 * isDefault and isOpen are primitive booleans, so a value that is never set reads as false.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class MetropayType implements Serializable {
    public String code;
    public String configName;
    public boolean isDefault;
    public boolean isOpen;
    public String tips;
    public String tipsLogo;
}
