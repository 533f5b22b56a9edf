/*
 * Holds the info type, page number and page size as strings. The empty constructor leaves all
 * three null, and the other sets them in that order.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取应用信息 (travel.info.appInfo.get).
 */
public class GetAppInfo {

    public String infoType;
    public String pageNo;
    public String pageSize;

    public GetAppInfo() {
    }

    public GetAppInfo(String infoType, String pageNo, String pageSize) {
        this.infoType = infoType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
