/*
 * Holds the single position field of an icon banner request; it stays null unless set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取图标banner (travel.banner.iconBanner.get).
 */
public class BannerGetIconbannerGetReq {

    public String position;

    public BannerGetIconbannerGetReq() {
    }

    public BannerGetIconbannerGetReq(String position) {
        this.position = position;
    }
}
