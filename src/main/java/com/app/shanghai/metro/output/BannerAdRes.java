/*
 * Response grouping banner ads into five lists by placement: general, center, center special,
 * pop-up and top, each holding BannerAd entries.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerAdRes extends ResponseData implements Serializable {
    public ArrayList<BannerAd> bannerList;
    public ArrayList<BannerAd> centerBannerList;
    public ArrayList<BannerAd> centerSpecialBannerList;
    public ArrayList<BannerAd> popBannerList;
    public ArrayList<BannerAd> topBannerList;
}
