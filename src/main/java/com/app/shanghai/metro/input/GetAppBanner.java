/*
 * Asks for app banners by position, banner type and station number, all strings that stay null
 * until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取应用banner (travel.banner.appbanner.get).
 */
public class GetAppBanner {

    public String position;
    public String bannerType;
    public String stationNo;

    public GetAppBanner() {
    }

    public GetAppBanner(String position, String bannerType, String stationNo) {
        this.position = position;
        this.bannerType = bannerType;
        this.stationNo = stationNo;
    }
}
