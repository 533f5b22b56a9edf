/*
 * Seven string fields, status code and label included, held here without parsing or checks.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TravelTypeModel implements Serializable {
    public String code;
    public String configName;
    public String creditAuthLink;
    public String statusCode;
    public String statusLabel;
    public String tips;
    public String tipsLogo;
}
