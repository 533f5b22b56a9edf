/*
 * Holds the banner request as three strings, position, bannerType and tag. The one type serves
 * both endpoints, and each receives the same three values.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取车站广告信息 (travel.banner.appbanner.get, travel.station.getTInfo).
 */
public class StationGettinfoGetReq {

    public String position;
    public String bannerType;
    public String tag;

    public StationGettinfoGetReq() {
    }

    public StationGettinfoGetReq(String position, String bannerType, String tag) {
        this.position = position;
        this.bannerType = bannerType;
        this.tag = tag;
    }
}
