/*
 * Five string fields, none parsed or checked here, and all start null.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Payment implements Serializable {
    public String configDesc;
    public String configId;
    public String configTitle;
    public String logo;
    public String tipsLogo;
}
