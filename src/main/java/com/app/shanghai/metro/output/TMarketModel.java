/*
 * Button title, type and url, plus image and text titles, are all kept as plain strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TMarketModel implements Serializable {
    public String btnTitle;
    public String btnType;
    public String btnUrl;
    public String imageUrl;
    public String textTitle;
    public String title;
}
