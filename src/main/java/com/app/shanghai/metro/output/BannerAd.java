/*
 * One advertisement slot, with its image, title and content texts, where a click leads (clickType,
 * clickUrl and the redirect params) and how it is placed. Only type is numeric, and
 * buryingPointModel holds its tracking URLs.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BannerAd implements Serializable {
    public BuryingPointModel buryingPointModel;
    public String clickType;
    public String clickUrl;
    public String displayRule;
    public String displayType;
    public String imageUrl;
    public String is_popup;
    public String linkImage;
    public String redirectParam;
    public String schemaRedirectParam;
    public String showPosition;
    public String showType;
    public String tinyContent;
    public String tinyTitle;
    public String title;
    public int type;
    public String videoImage;
}
