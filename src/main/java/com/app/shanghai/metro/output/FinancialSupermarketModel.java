/*
 * One entry with an icon, a URL, and names in name_cn and name_en.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FinancialSupermarketModel implements Serializable {
    public String icon;
    public String name_cn;
    public String name_en;
    public String url;
}
