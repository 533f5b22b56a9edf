/*
 * Six string fields, each starting null, and this type checks none of them.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TInfo implements Serializable {
    public String imageUrl;
    public String infoId;
    public String infoTitle;
    public String recommendId;
    public String tinyTitle;
    public String titleContent;
}
