package com.app.shanghai.metro.input;

/**
 * Request of This overloads bannerGetAppbannerGet and keeps the same operation string as the
 * GetAppBanner variant. The compiler picks an overload from the argument's static type, so a
 * StationGettinfoGetReq argument gets this server operation's reply read as StationAdverResp. A
 * bare null argument matches both overloads and will not compile without a cast.; 获取车站广告信息.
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
